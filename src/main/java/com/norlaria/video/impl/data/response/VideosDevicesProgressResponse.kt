/*
 * Gson-mapped JSON reply of a device progress report: the device and the ids of the videos it has seen.
 */
package com.norlaria.video.impl.data.response

import com.google.gson.annotations.SerializedName

data class VideosDevicesProgressResponse(
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("videos_ids") val videosIds: List<Int>?
)
