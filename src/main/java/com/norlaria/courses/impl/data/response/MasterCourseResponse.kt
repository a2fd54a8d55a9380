/*
 * Gson model for one page of the student's courses dashboard.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class MasterCourseResponse(
    @SerializedName("count")
    val count: Int,

    @SerializedName("next")
    val next: String?,

    @SerializedName("previous")
    val previous: String?,

    @SerializedName("results")
    val results: List<CourseResponse>
)
