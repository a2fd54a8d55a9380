/*
 * Gson body for a token-based password change, where the password defaults to null.
 */
package com.norlaria.auth.impl.data.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordWithTokenRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("password")
    val password: String? = null,
)
