/*
 * Gson model for one page of course reviews: the total count, next and previous page references
 * (both nullable) and a nullable list of reviews.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class CourseReviewsPaginationResponse(
    @SerializedName("count")
    val count: Int,

    @SerializedName("next")
    val next: String?,

    @SerializedName("previous")
    val previous: String?,

    @SerializedName("results")
    val results: List<CourseReviewsResponse>?
)
