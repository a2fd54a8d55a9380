/*
 * Holds a kind entry read by Gson from JSON.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * The id and name keys are required, while the slug key may be null.
 */
data class KindResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String?
)
