/*
 * Gson-mapped course lists split by status, with the JSON key in_progress read into inProgress.
 */
package com.norlaria.profile.impl.data.entities.responses

import com.google.gson.annotations.SerializedName

data class CourseSectionResponse(
    @SerializedName("completed")
    val completed: List<MyCourseResponse>,
    @SerializedName("in_progress")
    val inProgress: List<MyCourseResponse>,
)
