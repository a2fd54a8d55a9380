/*
 * Declares a suspending GET that fetches one Vimeo video by its Long id.
 */
package com.norlaria.video.impl.data.network.api

import com.norlaria.video.impl.data.response.vimeo.VideoVimeoResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface VimeoApi {

    @GET("videos/{idVimeo}")
    suspend fun getVimeoVideo(
        @Path("idVimeo") idVimeo: Long
    ): VideoVimeoResponse
}
