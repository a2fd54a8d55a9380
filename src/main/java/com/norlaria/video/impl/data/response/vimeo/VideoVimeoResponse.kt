/*
 * Gson-mapped JSON Vimeo video: its name and playback data.
 */
package com.norlaria.video.impl.data.response.vimeo

import com.google.gson.annotations.SerializedName

data class VideoVimeoResponse(
    @SerializedName("name") val name: String,
    @SerializedName("play") val play: PlayVimeoResponse
)
