/*
 * Maps a Gson-parsed device record, renaming snake_case JSON keys to camelCase properties.
 */
package com.norlaria.auth.impl.data.response

import com.google.gson.annotations.SerializedName

data class DeviceResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("registration_id") val registrationId: String,
    @SerializedName("name") val name: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("active") val active: String,
    @SerializedName("date_created") val dateCreated: String,
    @SerializedName("type") val type: String
)
