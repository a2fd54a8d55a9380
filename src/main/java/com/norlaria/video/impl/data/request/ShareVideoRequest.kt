/*
 * Gson-mapped JSON body that pairs a video id with an integer share value.
 */
package com.norlaria.video.impl.data.request

import com.google.gson.annotations.SerializedName

data class ShareVideoRequest(
    @SerializedName("video_id")
    val idVideo: Int,
    @SerializedName("share")
    val share: Int
)
