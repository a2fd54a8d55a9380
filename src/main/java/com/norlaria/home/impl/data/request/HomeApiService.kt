/*
 * Declares the home feature's HTTP endpoints; Retrofit turns each suspend method into a GET
 * request relative to the instance's base URL.
 */
package com.norlaria.home.impl.data.request

import com.norlaria.home.impl.data.raw.HomeResponseRaw
import com.norlaria.home.impl.data.raw.MyPositionAtRankingResponse
import com.norlaria.home.impl.data.raw.NTMyRankedB2BResponse
import com.norlaria.home.impl.data.raw.PointsResponseRaw
import retrofit2.http.GET
import retrofit2.http.Path

interface HomeApiService {

    @GET("cms/pages/points/")
    suspend fun getPointsData(): PointsResponseRaw


    @GET("cms/pages/home/")
    suspend fun getHomeData(): HomeResponseRaw

    @GET("points/raffle/ranking/me/")
    suspend fun getMyPositionAtRanking(): MyPositionAtRankingResponse

    /**
     * The companyId argument fills the {company_id} path segment, so one method serves any
     * company.
     */
    @GET("b2b/companies/{company_id}/lotteries/ranking/me/")
    suspend fun getMyPositionAtRankingCompany(
        @Path("company_id") companyId: Long
    ): NTMyRankedB2BResponse
}
