/*
 * Describes a specialization as Gson reads it, with image, enrollment, its course list and a flag
 * read from was_assigned.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Courses here are CourseResponse items, unlike the CourseOfSpecializationResponse list in
 * SpecializationDetailResponse.
 */
data class SpecializationResponse (
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("enrollment")
    val enrollment: EnrollmentResponseContent,
    @SerializedName("courses")
    val courses: List<CourseResponse>,
    @SerializedName("was_assigned")
    val wasAssigned: Boolean
)
