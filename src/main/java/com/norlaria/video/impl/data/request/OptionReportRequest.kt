/*
 * Gson-mapped JSON body that pairs a video id with a report option id.
 */
package com.norlaria.video.impl.data.request

import com.google.gson.annotations.SerializedName

data class OptionReportRequest(
    @SerializedName("video_id")
    val idVideo: Int,
    @SerializedName("option_id")
    val optionId: Int,
)
