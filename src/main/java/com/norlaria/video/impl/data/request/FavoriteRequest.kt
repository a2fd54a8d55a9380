/*
 * Gson-mapped JSON body that pairs a video id with an integer favorite value.
 */
package com.norlaria.video.impl.data.request

import com.google.gson.annotations.SerializedName

data class FavoriteRequest(
    @SerializedName("video_id")
    val idVideo: Int,
    @SerializedName("favorite")
    val favorite: Int
)
