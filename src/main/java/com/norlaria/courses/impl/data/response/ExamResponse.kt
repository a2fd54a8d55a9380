/*
 * Holds an exam's status read by Gson from JSON: whether it is approved, whether it is in
 * progress, and the attempt counters.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Maps the same four keys as ExamResponseContent, so the same JSON fits either type.
 */
data class ExamResponse(
    @SerializedName("approved")
    val approved: Boolean,
    @SerializedName("in_progress")
    val inProgress: Boolean,
    @SerializedName("attempts_left")
    val attemptsLeft: Int,
    @SerializedName("next_attempt")
    val nextAttempt: Int
)
