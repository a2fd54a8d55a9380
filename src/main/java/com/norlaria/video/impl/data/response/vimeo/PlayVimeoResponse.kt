/*
 * Gson-mapped JSON playback data of a Vimeo video; only the DASH entry is read.
 */
package com.norlaria.video.impl.data.response.vimeo

import com.google.gson.annotations.SerializedName

data class PlayVimeoResponse(
    @SerializedName("dash") val dash: DashVimeoResponse
)
