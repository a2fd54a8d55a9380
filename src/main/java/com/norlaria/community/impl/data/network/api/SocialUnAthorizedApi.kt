/*
 * Feed and advertising endpoints; the feed calls identify the caller by a device_id query and
 * share the feed path used by SocialApi.
 */
package com.norlaria.community.impl.data.network.api

import com.norlaria.video.impl.data.response.AdvertisingSocialVideoResponse
import com.norlaria.video.impl.data.response.SocialVideoResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SocialUnAthorizedApi {

    /**
     * deviceId goes out URL-encoded as device_id; this and getMoreFeedUnAuthorized build the same
     * request for the same arguments.
     */
    @GET("${ApiConstantPath.PATH}/user/feed/wip/take3/")
    suspend fun getFeedUnAuthorized(
        @Query("limit") limit: Int,
        @Query("device_id") deviceId: String,
        @Query("category_ids") categoriesId: String,
        @Query("exclude_video_ids") excludeVideoIds: String,
    ): List<SocialVideoResponse>

    /**
     * Takes no query parameters; the response is one wrapper object rather than a list.
     */
    @GET("${ApiConstantPath.PATH}/user/advertising/")
    suspend fun getAdvertisingVideos(): AdvertisingSocialVideoResponse

    @GET("${ApiConstantPath.PATH}/user/feed/wip/take3/")
    suspend fun getMoreFeedUnAuthorized(
        @Query("limit") limit: Int,
        @Query("device_id") deviceId: String,
        @Query("category_ids") categoriesId: String,
        @Query("exclude_video_ids") excludeVideoIds: String,
    ): List<SocialVideoResponse>


}
