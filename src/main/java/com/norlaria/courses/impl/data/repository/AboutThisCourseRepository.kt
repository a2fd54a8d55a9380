/*
 * Declares the contract for loading one course's detail model, wrapped in a ResultViewState.
 */
package com.norlaria.courses.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.viewmodel.model.CourseDetailModel

interface AboutThisCourseRepository {
  suspend fun getCourseDetail(idCourse:Long):ResultViewState<CourseDetailModel>
}
