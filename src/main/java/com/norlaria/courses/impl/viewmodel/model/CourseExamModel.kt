/*
 * Exam settings where question count and minimum score may both be absent.
 */
package com.norlaria.courses.impl.viewmodel.model

data class CourseExamModel(
    val qtyQuestions: Int?,
    val scoreMinimum: String?
)
