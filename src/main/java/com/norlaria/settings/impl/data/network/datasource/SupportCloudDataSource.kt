/*
 * Contract for the support network layer covering feedback, interest categories and onboarding,
 * where each call returns a ResponseResult instead of throwing.
 */
package com.norlaria.settings.impl.data.network.datasource

import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.request.OnboardRequest
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.settings.impl.data.network.response.InterestResponse

interface SupportCloudDataSource {

    suspend fun sendFeedback(
        feedbackMessage: String,
        userForTest: Boolean
    ): ResponseResult<JsonObject>

    suspend fun getInterest(): ResponseResult<List<InterestResponse>>

    /**
     * Succeeds with Unit, and the server's response body is not exposed.
     */
    suspend fun saveInterests(request: OnboardRequest): ResponseResult<Unit>
}
