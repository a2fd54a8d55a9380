/*
 * Gson-mapped JSON category that gives an id, a name, a slug, a starred flag and an integer
 * priority.
 */
package com.norlaria.video.impl.data.response

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("starred")
    val starred: Boolean,
    @SerializedName("priority")
    val priority: Int
)
