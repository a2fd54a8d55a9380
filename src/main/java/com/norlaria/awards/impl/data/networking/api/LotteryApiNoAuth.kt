/*
 * Declares suspend GET endpoints for the current lottery, company medal rankings, rules and last
 * winners; Retrofit builds the implementation through ApiProvider.provideLotteryNoAuthApi.
 */
package com.norlaria.awards.impl.data.networking.api

import com.norlaria.awards.impl.data.response.B2BLotteryResponse
import com.norlaria.awards.impl.data.response.LotteryResponse
import com.norlaria.awards.impl.data.response.RuleResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface LotteryApiNoAuth {

    @GET("points/lottery/current/")
    suspend fun getLotteryCurrent(): LotteryResponse

    /**
     * Uses the same path as the no-argument overload and adds the value as a tier query parameter.
     */
    @GET("points/lottery/current/")
    suspend fun getLotteryCurrent(
        @Query("tier") tier: Int
    ): LotteryResponse

    /**
     * With encoded = true the id goes into the path without URL-encoding, which a Long's digits
     * never need.
     */
    @GET("b2b/companies/{company_id}/lotteries/medals/")
    suspend fun getB2BRanking(
        @Path(value = "company_id", encoded = true) companyId: Long
    ): B2BLotteryResponse

    /**
     * Retrofit leaves a null offset out of the query string, so only limit is sent then.
     */
    @GET("b2b/companies/{company_id}/lotteries/medals/")
    suspend fun getB2BRankingMore(
        @Path(value = "company_id", encoded = true) companyId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int?
    ): B2BLotteryResponse

    @GET("points/rule/")
    suspend fun getRules(): List<RuleResponse>

    @GET("points/lottery/winners/last/")
    suspend fun getLastWinners(): LotteryResponse
}
