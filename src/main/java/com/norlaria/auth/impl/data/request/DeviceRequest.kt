/*
 * Gson body carrying a device's registration id, device id and type under snake_case keys.
 */
package com.norlaria.auth.impl.data.request

import com.google.gson.annotations.SerializedName

data class DeviceRequest(
    @SerializedName("registration_id")
    val registrationId: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("type")
    val type: String
)
