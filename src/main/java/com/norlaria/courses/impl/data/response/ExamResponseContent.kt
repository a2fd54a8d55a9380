/*
 * Holds the exam status that Gson reads from the "exam" key of an enrollment.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * When that key is absent, the enrollment's exam property is null rather than an instance of this
 * class.
 */
data class ExamResponseContent(
    @SerializedName("approved")
    val approved: Boolean,
    @SerializedName("in_progress")
    val inProgress: Boolean,
    @SerializedName("attempts_left")
    val attemptsLeft: Int,
    @SerializedName("next_attempt")
    val nextAttempt: Int
)
