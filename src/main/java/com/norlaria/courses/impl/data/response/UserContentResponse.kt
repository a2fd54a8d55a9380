/*
 * Gson payload for the author of a comment, keyed by snake_case JSON names; only photo is declared
 * nullable.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class UserContentResponse(
    @SerializedName("credit_total")
    val creditTotal: Int,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("photo")
    val photo: String?
)
