package com.norlaria.video.impl.data.network.param

import com.google.gson.annotations.SerializedName

/**
 * Petición con una acción del usuario
 *
 * @property [idUser] identificador del usuario
 * @property [action] acción del usuario
 */
data class UserActionRequest(
    @SerializedName("user_id")
    val idUser: Long,
    @SerializedName("action")
    val action: String
)
