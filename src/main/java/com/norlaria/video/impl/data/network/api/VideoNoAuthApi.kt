/*
 * Declares the video endpoints that ApiProvider creates through provideApiNoAuth. They are the
 * same video detail path as VideoApi and a device-based progress report that returns
 * VideosDevicesProgressResponse.
 */
package com.norlaria.video.impl.data.network.api

import com.norlaria.video.impl.data.network.param.VideoDevicesProgressRequest
import com.norlaria.video.impl.data.response.SocialVideoResponse
import com.norlaria.video.impl.data.response.VideosDevicesProgressResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface VideoNoAuthApi {

    @GET("social/video/{idVideo}/")
    suspend fun getVideoDetail(
        @Path("idVideo") idVideo: Long
    ): SocialVideoResponse

    @POST("social/videos/devices-progress/")
    suspend fun sendVideoDevicesProgress(
        @Body videoDevicesProgressRequest: VideoDevicesProgressRequest
    ): VideosDevicesProgressResponse

}
