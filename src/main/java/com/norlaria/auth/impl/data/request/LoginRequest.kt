/*
 * Gson body for email login, with email, password and an origin string all required.
 */
package com.norlaria.auth.impl.data.request

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("origin")
    val origin: String
)
