/*
 * Holds a specialization's id, name, slug, enrollment and courses, each bound by SerializedName to
 * its JSON key.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Has no image or was_assigned field, and its courses are CourseOfSpecializationResponse items.
 */
data class SpecializationDetailResponse (
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("enrollment")
    val enrollment: EnrollmentResponseContent,
    @SerializedName("courses")
    val courses: List<CourseOfSpecializationResponse>,
)
