/*
 * Gson model of one social category (community interest).
 */
package com.norlaria.onboarding.data.response

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("priority") val priority: Int
)
