/*
 * Gson builds this holder from one course JSON object keyed by @SerializedName. Compared with the
 * other course responses, it adds slug, duration and certificate_exam but has no playable flag or
 * rating.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * The image may be null here, and modules is a list of module objects that may be absent.
 */
data class CourseResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("premiere_date") val premiereDate: String?,
    @SerializedName("teacher") val teacher: TeacherResponse,
    @SerializedName("current_lesson") val currentLesson: CurrentLessonResponse?,
    @SerializedName("modules") val modules: List<ModuleResponse>?,
    @SerializedName("enrollment") val enrollment: EnrollmentResponseContent,
    @SerializedName("category") val category: CategoryResponse,
    @SerializedName("certificate_exam") val certificateExam: String?
)
