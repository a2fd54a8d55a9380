/*
 * Contract for remote trivia access in which each call wraps its outcome in ResponseResult, so
 * callers branch on success or error instead of catching.
 */
package com.norlaria.trivia.impl.data.network.datasource

import com.norlaria.network.api.result.ResponseResult
import com.norlaria.trivia.impl.data.response.TriviaPaginationResponse
import com.norlaria.trivia.impl.data.response.TriviaResponse

interface TriviaCloudDataSource {
    suspend fun getTriviaList(): ResponseResult<TriviaPaginationResponse>
    suspend fun getTrivia(id: Long): ResponseResult<TriviaResponse>
    suspend fun enrollTrivia(id: Long): ResponseResult<Unit>
}
