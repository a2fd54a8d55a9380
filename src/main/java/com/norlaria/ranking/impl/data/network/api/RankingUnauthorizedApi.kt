/*
 * Reads the public raffle ranking, either as a default first response or as pages chosen by limit
 * and offset.
 */
package com.norlaria.ranking.impl.data.network.api

import com.norlaria.ranking.impl.data.response.RankingPaginationResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface RankingUnauthorizedApi {

    // ------------- Рейтинг для неавторизованных пользователей ----------------

    @GET("points/raffle/ranking/")
    suspend fun getRanking(): RankingPaginationResponse

    /**
     * A null offset is left out of the query.
     */
    @GET("points/raffle/ranking/")
    suspend fun getRankingMore(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int?,
    ): RankingPaginationResponse
}
