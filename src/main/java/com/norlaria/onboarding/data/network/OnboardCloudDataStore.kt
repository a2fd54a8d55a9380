/*
 * Declares the remote operations onboarding needs: looking up the caller's country, listing
 * categories and professional skills, submitting onboarding data and updating a user's interests.
 * Each suspends and wraps its payload in a ResponseResult, so callers branch on success or error.
 */
package com.norlaria.onboarding.data.network

import com.norlaria.network.api.result.ResponseResult
import com.norlaria.onboarding.data.request.OnboardRequest
import com.norlaria.onboarding.data.request.UserRequest
import com.norlaria.onboarding.data.response.AuthResponse
import com.norlaria.onboarding.data.response.CategoryResponse
import com.norlaria.onboarding.data.response.CountryResponse
import com.norlaria.onboarding.data.response.InterestResponse
import com.norlaria.onboarding.data.response.UserResponse

interface OnboardCloudDataStore {

    suspend fun getMyCountry(): ResponseResult<CountryResponse>

    suspend fun getCategories(): ResponseResult<List<CategoryResponse>>

    suspend fun getProfessionalSkills(): ResponseResult<List<InterestResponse>>

    /**
     * Completing onboarding yields an AuthResponse, while updateUser yields the updated
     * UserResponse.
     */
    suspend fun onboard(request: OnboardRequest): ResponseResult<AuthResponse>

    suspend fun updateUser(userRequest: UserRequest): ResponseResult<UserResponse>
}
