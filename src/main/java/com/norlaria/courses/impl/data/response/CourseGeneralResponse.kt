/*
 * Gson builds this immutable holder from one course JSON object, matching the keys given in
 * @SerializedName, and reads nested objects into their own response types.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * The JSON key reproducible lands in isPlayable, and modules holds full module objects.
 */
data class CourseGeneralResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("image") val image: String,
    @SerializedName("reproducible") val isPlayable: Boolean,
    @SerializedName("rating") val rating: String?,
    @SerializedName("enrollment") val enrollment: EnrollmentResponseContent,
    @SerializedName("teacher") val teacher: TeacherResponse,
    @SerializedName("current_lesson") val currentLesson: CurrentLessonResponse?,
    @SerializedName("modules") val modules: List<ModuleResponse>?,
    @SerializedName("premiere_date") val premiereDate: String?,
    @SerializedName("category") val category: CategoryResponse?
)
