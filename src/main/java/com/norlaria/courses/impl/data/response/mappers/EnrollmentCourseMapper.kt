/*
 * Turns a nullable enrollment-course response into a model, returning null when the response is
 * null. Otherwise it copies id, state and examTaken directly. Exam, company and certificate are
 * each converted by their own mapper.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.EnrollmentCourseResponse
import com.norlaria.courses.impl.viewmodel.model.EnrollmentCourseModel

object EnrollmentCourseMapper {

    fun transformEnrollmentCourseResponseToModel(response: EnrollmentCourseResponse?): EnrollmentCourseModel? {
        return response?.let {
            EnrollmentCourseModel(
                id = it.id,
                state = it.state,
                examTaken = it.examTaken,
                exam = ExamMapper.transformExamResponseToModel(it.exam),
                company = CompanyMapper.transformCompanyResponseToModel(it.company),
                certificate = CertificateMapper.transformCertificateResponseToModel(it.certificate)
            )
        }
    }
}
