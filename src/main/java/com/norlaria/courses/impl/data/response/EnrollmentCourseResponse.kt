/*
 * Gson model for a course enrollment, with its id, state string, exam-taken flag and exam; the
 * company and certificate may be null.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class EnrollmentCourseResponse(

    @SerializedName("id")
    val id: Long,

    @SerializedName("state")
    val state: String,

    @SerializedName("exam_taken")
    val examTaken: Boolean,

    @SerializedName("exam")
    val exam: ExamResponse,

    @SerializedName("company")
    val company: CompanyResponse?,

    @SerializedName("certificate")
    val certificate: CertificateResponse?,

)
