/*
 * Gson builds this holder from one course entry of a specialization, reading each key named in
 * @SerializedName. Unlike the general course response, modules and lessons hold plain counts here.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * The key reproducible maps to isPlayable, and category is declared non-null here.
 */
data class CourseOfSpecializationResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String,
    @SerializedName("reproducible") val isPlayable: Boolean,
    @SerializedName("rating") val rating: String?,
    @SerializedName("enrollment") val enrollment: EnrollmentResponseContent,
    @SerializedName("teacher") val teacher: TeacherResponse,
    @SerializedName("current_lesson") val currentLesson: CurrentLessonResponse?,
    @SerializedName("modules") val modules: Int?,
    @SerializedName("lessons") val lessons: Int?,
    @SerializedName("premiere_date") val premiereDate: String?,
    @SerializedName("category") val category: CategoryResponse
)
