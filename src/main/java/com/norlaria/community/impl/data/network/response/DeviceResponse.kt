/*
 * Holds a device record that Gson reads from JSON and that registerDevice returns. The active and
 * date_created fields arrive as plain strings, not as boolean or date types.
 */
package com.norlaria.community.impl.data.network.response

import com.google.gson.annotations.SerializedName

data class DeviceResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("registration_id")
    val registrationId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("active")
    val active: String,
    @SerializedName("date_created")
    val dateCreated: String,
    @SerializedName("type")
    val type: String
)
