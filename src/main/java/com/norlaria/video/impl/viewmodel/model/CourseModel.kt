/*
 * Course mapped by Gson with id, name and slug, nesting its CategoryCourse and carrying a mutable
 * isChecked flag.
 */
package com.norlaria.video.impl.viewmodel.model

import com.google.gson.annotations.SerializedName

data class CourseModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("category")
    val category: CategoryCourse,
    var isChecked: Boolean
)
