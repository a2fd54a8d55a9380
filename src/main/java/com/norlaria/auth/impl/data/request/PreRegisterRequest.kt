/*
 * Carries pre-registration credentials, role and origin, with Gson annotations fixing each JSON
 * key to the property's name.
 */
package com.norlaria.auth.impl.data.request

import com.google.gson.annotations.SerializedName

data class PreRegisterRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("role")
    val role: String,
    @SerializedName("origin")
    val origin: String
)
