/*
 * Gson model of the user inside a ranking entry; each field is null when its key is missing.
 * The ranking module reads the same shape.
 */
package com.norlaria.home.impl.data.raw

import com.google.gson.annotations.SerializedName

data class UserRankingResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("username")
    val userName: String? = null,
    @SerializedName("email")
    val email: String?,
    @SerializedName("image_profile")
    val imageProfile: String?,
    @SerializedName("country")
    val country: String?,
)
