/*
 * Gson body that asks for a password-reset email for one address.
 */
package com.norlaria.auth.impl.data.request

import com.google.gson.annotations.SerializedName

data class RequestChangePasswordRequest(
    @SerializedName("email")
    val email: String
)
