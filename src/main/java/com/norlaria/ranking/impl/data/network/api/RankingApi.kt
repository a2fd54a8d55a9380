/*
 * Declares the Retrofit endpoints for ranking data: a profile by country, the caller's own raffle
 * position and a company's paged lottery ranking. Paths are relative and resolve against the base
 * URL of the Retrofit instance that creates the proxy.
 */
package com.norlaria.ranking.impl.data.network.api

import com.norlaria.ranking.impl.data.response.MyPositionAtRankingResponse
import com.norlaria.ranking.impl.data.response.NTMyRankedB2BResponse
import com.norlaria.ranking.impl.data.response.ProfileResponse
import com.norlaria.ranking.impl.data.response.RankingB2BResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RankingApi {

    @GET("{country_code}/students/profile/")
    suspend fun getProfile(@Path("country_code") countryCode: String): ProfileResponse

    @GET("points/raffle/ranking/me/")
    suspend fun getMyPositionAtRanking(): MyPositionAtRankingResponse

    /**
     * Fetches the first page of a company's ranking, capped at 500 entries unless the caller
     * passes a limit.
     */
    @GET("b2b/companies/{company_id}/lotteries/ranking/")
    suspend fun getRankingCompany(
        @Path(
            value = "company_id",
            encoded = true,
        ) companyId: Long,
        @Query("limit") limit: Int = 500,
    ): RankingB2BResponse

    /**
     * Continues the same list; a null offset is left out of the query string.
     */
    @GET("b2b/companies/{company_id}/lotteries/ranking/")
    suspend fun getRankingMoreCompany(
        @Path(value = "company_id", encoded = true) companyId: Long,
        @Query("limit") limit: Int = 500,
        @Query("offset") offset: Int?,
    ): RankingB2BResponse

    @GET("b2b/companies/{company_id}/lotteries/ranking/me/")
    suspend fun getMyPositionAtRankingCompany(
        @Path("company_id") companyId: Long,
    ): NTMyRankedB2BResponse
}
