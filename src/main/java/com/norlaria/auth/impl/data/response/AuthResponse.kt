/*
 * Holds a Gson-parsed sign-in reply: a nullable access token, the user and a tier.
 */
package com.norlaria.auth.impl.data.response

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("user") val user: UserResponse,
    @SerializedName("tier") val tier: Int
)
