/*
 * Gson model for one server interest entry, holding its numeric id, display name and slug.
 */
package com.norlaria.settings.impl.data.network.response

import com.google.gson.annotations.SerializedName

data class InterestResponse(
    @SerializedName(value = "id")
    val id: Int,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "slug")
    val slug: String
)
