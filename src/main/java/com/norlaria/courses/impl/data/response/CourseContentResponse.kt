/*
 * Maps a course's id, name, slug and category from JSON, with defaults allowing a no-argument
 * instance.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class CourseContentResponse(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("slug") val slug: String = "",
    @SerializedName("category") val category: CategoryResponse = CategoryResponse()
)
