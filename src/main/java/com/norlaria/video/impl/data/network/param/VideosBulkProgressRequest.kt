package com.norlaria.video.impl.data.network.param

import com.google.gson.annotations.SerializedName

/**
 * Datos de progreso por video
 *
 * @property [video] identificador del video
 * @property [completed] completado del video
 * @property [seconds] segundos de avance del video
 */
data class VideosBulkProgressRequest(
    @SerializedName("video")
    val video: Int,
    @SerializedName("completed")
    val completed: Boolean,
    @SerializedName("seconds")
    val seconds: Int
)
