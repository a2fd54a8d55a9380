/*
 * Declares one paged GET endpoint for the lottery list.
 */
package com.norlaria.awards.impl.data.networking.api

import com.norlaria.awards.impl.data.response.WinnersResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface WinnersApi {

    /**
     * state defaults to "F", so callers usually pass only limit and offset; Retrofit omits a null
     * offset from the query.
     */
    @GET("points/lottery/list/")
    suspend fun getAllLotteries(
        @Query("state") state: String = "F",
        @Query("limit") limit: Int,
        @Query("offset") offset: Int?
    ): WinnersResponse
}
