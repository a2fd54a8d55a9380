package com.norlaria.video.impl.data.network.param

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Petición para una actualización de progreso de un video
 *
 * @property [completed] completado del video
 * @property [seconds] segundos del video en el que va viendo el video
 */
@Parcelize
data class VideoProgressRequest(
    val completed: Boolean,
    val seconds: Int
) : Parcelable
