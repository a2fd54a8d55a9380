/*
 * Gson model for a single course review, with its star rating as a string, comment, student,
 * creation time and reviewed course.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class CourseReviewsResponse(
    @SerializedName("star_type")
    val starType: String,

    @SerializedName("comment")
    val comment: String,

    @SerializedName("student")
    val student: StudentResponse,

    @SerializedName("created")
    val created: String,

    @SerializedName("course")
    val course: CourseContentResponse
) {
    /**
     * No-argument constructor fills every field with an empty string or a default-built nested
     * response, so none start as null.
     */
    constructor() : this("", "", StudentResponse(), "", CourseContentResponse())
}
