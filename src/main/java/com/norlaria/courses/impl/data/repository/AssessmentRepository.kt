/*
 * Declares loading a course's detail model by id, wrapped in a ResultViewState.
 */
package com.norlaria.courses.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.viewmodel.model.CourseDetailModel

interface AssessmentRepository {
  suspend fun getCourseDetail(idCourse: Long): ResultViewState<CourseDetailModel>
}
