/*
 * Decodes the related_courses array directly into checkout Course entities; the list may be null.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName
import com.norlaria.checkout.domain.entity.Course

data class RelatedCoursesResponse(
    @SerializedName("related_courses")
    val relatedCourses: List<Course>?
)
