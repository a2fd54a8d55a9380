/*
 * Retrofit endpoint that POSTs an enrollment for the trivia with the given id and reads no body.
 */
package com.norlaria.trivia.impl.data.network.api

import retrofit2.http.POST
import retrofit2.http.Path

interface TriviaApi {
    @POST("trivias/{id}/enrolls/")
    suspend fun enrollTrivia(@Path("id") id: Long)
}
