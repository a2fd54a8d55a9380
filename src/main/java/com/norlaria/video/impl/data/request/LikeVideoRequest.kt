/*
 * Gson-mapped JSON body that pairs a video id with an integer liked value.
 */
package com.norlaria.video.impl.data.request

import com.google.gson.annotations.SerializedName

data class LikeVideoRequest(
    @SerializedName("video_id")
    val idVideo: Int,
    @SerializedName("liked")
    val liked: Int
)
