/*
 * Retrofit endpoints for the feed without a device identifier, plus device registration; paths are
 * relative, so they resolve against the Retrofit base URL.
 */
package com.norlaria.community.impl.data.network.api

import com.norlaria.community.impl.data.network.request.DeviceRequest
import com.norlaria.community.impl.data.network.response.DeviceResponse
import com.norlaria.video.impl.data.response.SocialVideoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SocialApi {

    /**
     * Both feed methods send an identical GET; category and excluded-video ids arrive pre-joined,
     * one string each.
     */
    @GET("${ApiConstantPath.PATH}/user/feed/wip/take3/")
    suspend fun getFeed(
        @Query("limit") limit: Int,
        @Query("category_ids") categoriesId: String,
        @Query("exclude_video_ids") excludeVideoIds: String,
    ): List<SocialVideoResponse>

    @GET("${ApiConstantPath.PATH}/user/feed/wip/take3/")
    suspend fun getMoreFeed(
        @Query("limit") limit: Int,
        @Query("category_ids") categoriesId: String,
        @Query("exclude_video_ids") excludeVideoIds: String,
    ): List<SocialVideoResponse>

    /**
     * Sits outside the social prefix; a non-2xx reply throws rather than returning a
     * DeviceResponse.
     */
    @POST("devices/")
    suspend fun registerDevice(
        @Body deviceRequest: DeviceRequest,
    ): DeviceResponse

}
