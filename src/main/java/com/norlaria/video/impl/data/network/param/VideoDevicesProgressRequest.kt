package com.norlaria.video.impl.data.network.param

import com.google.gson.annotations.SerializedName

/**
 * Generar datos en insertar varios videos vistos
 *
 * @property [deviceId] device peticion
 * @property [type] tipo de la petición
 * @property [videosIds] identificadores de los videos
 */
data class VideoDevicesProgressRequest(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("type")
    val type:String,
    @SerializedName("videos_ids")
    val videosIds: List<Int>,
)
