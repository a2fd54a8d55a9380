/*
 * Holds an exam's id, questions, timing values and daily certificate limit, all nullable.
 */
package com.norlaria.courses.impl.viewmodel.model

data class Exam (
    val id: Long?,
    val questions: List<Question>?,
    val created: String?,
    val time: Double?,
    val timeLeft: Double?,
    val notBeenFullyDisplay: Boolean?,
    val maxDailyCertificates: Int?,
)
