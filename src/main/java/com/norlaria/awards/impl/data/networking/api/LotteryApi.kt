/*
 * Declares one suspend GET endpoint whose body Retrofit's configured converter maps into
 * MyPointsResponse.
 */
package com.norlaria.awards.impl.data.networking.api

import com.norlaria.awards.impl.data.response.MyPointsResponse
import retrofit2.http.GET

internal interface LotteryApi {

    @GET("points/raffle/user/points/")
    suspend fun getMyPoints(): MyPointsResponse
}
