/*
 * Gson-mapped JSON reply that holds a list of social video items and two integers, start and
 * period.
 */
package com.norlaria.video.impl.data.response

import com.google.gson.annotations.SerializedName

data class AdvertisingSocialVideoResponse(
    @SerializedName("data")
    val data: List<SocialVideoResponse>,
    @SerializedName("start")
    val start: Int,
    @SerializedName("period")
    val period: Int
)
