/*
 * Holds one enrollment's id, state, exam-taken flag, exam, and optional company and certificate.
 */
package com.norlaria.courses.impl.viewmodel.model

data class EnrollmentCourseModel(
    val id: Long,
    val state: String,
    val examTaken: Boolean,
    val exam: ExamModel,
    val company: CompanyModel?,
    val certificate: CertificateModel?
)
