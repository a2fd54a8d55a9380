/*
 * Course category mapped by Gson, carrying the id, name and slug fields from JSON.
 */
package com.norlaria.video.impl.viewmodel.model

import com.google.gson.annotations.SerializedName

data class CategoryCourse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String
)
