/*
 * Sums up exam status: approval, whether in progress, attempts left and next attempt.
 */
package com.norlaria.courses.impl.viewmodel.model

data class ExamModel(
    val approved: Boolean,
    val inProgress:Boolean,
    val attemptsLeft:Int,
    val nextAttempt:Int,
)
