/*
 * Holds an exam result: approval, the answers and an optional certificate.
 */
package com.norlaria.courses.impl.viewmodel.model

data class ExamDetailModel (
    val isApproved: Boolean,
    val answers: List<AnswerModel>,
    val certificate: String?,
)
