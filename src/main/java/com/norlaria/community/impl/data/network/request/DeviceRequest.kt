/*
 * Holds three strings that Gson writes out as the registration_id, device_id and type JSON fields.
 */
package com.norlaria.community.impl.data.network.request

import com.google.gson.annotations.SerializedName

data class DeviceRequest(
    @SerializedName("registration_id")
    val registrationId: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("type")
    val type: String,
)
