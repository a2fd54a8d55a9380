/*
 * Retrofit endpoints that fetch the trivia list and a single trivia by id. Both are suspend calls
 * that return the parsed body directly.
 */
package com.norlaria.trivia.impl.data.network.api

import com.norlaria.trivia.impl.data.response.TriviaPaginationResponse
import com.norlaria.trivia.impl.data.response.TriviaResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface TriviaOptionalAuthApi {
    @GET("trivias/")
    suspend fun getTriviaList(): TriviaPaginationResponse

    @GET("trivias/{id}/")
    suspend fun getTrivia(@Path("id") id: Long): TriviaResponse
}
