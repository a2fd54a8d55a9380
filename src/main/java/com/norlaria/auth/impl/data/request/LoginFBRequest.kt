/*
 * Gson body that sends an access token under the access_token key.
 */
package com.norlaria.auth.impl.data.request

import com.google.gson.annotations.SerializedName

data class LoginFBRequest(
    @SerializedName("access_token")
    val accessToken: String,
)
