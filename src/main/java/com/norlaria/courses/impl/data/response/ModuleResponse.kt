/*
 * Gson maps one module JSON object onto this class; every field except id is nullable, including
 * the lessons list.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class ModuleResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("objective")
    val objective: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("lessons")
    val lessons: List<LessonResponse>?,
)
