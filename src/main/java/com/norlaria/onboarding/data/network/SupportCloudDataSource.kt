/*
 * Declares a smaller remote contract where categories come back as InterestResponse items, saving
 * interests takes an OnboardRequest but returns only Unit, and updating returns the user.
 */
package com.norlaria.onboarding.data.network

import com.norlaria.network.api.result.ResponseResult
import com.norlaria.onboarding.data.request.OnboardRequest
import com.norlaria.onboarding.data.request.UserRequest
import com.norlaria.onboarding.data.response.InterestResponse
import com.norlaria.onboarding.data.response.UserResponse

interface SupportCloudDataSource {

    suspend fun getCategories(): ResponseResult<List<InterestResponse>>

    suspend fun saveInterests(request: OnboardRequest): ResponseResult<Unit>

    suspend fun updateUser(request: UserRequest): ResponseResult<UserResponse>
}
