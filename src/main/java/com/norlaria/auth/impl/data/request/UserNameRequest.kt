/*
 * Gson body carrying the username to check or set.
 */
package com.norlaria.auth.impl.data.request

import com.google.gson.annotations.SerializedName

data class UserNameRequest(
    @SerializedName("username")
    val username: String
)
