/*
 * Fetches course detail through AssessmentCloudDataSource and wraps it as a view state, using the
 * same mapping and error pass-through as AboutThisCourseRepositoryImpl with a different data
 * source.
 */
package com.norlaria.courses.impl.data.repository.impl

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.network.datasource.AssessmentCloudDataSource
import com.norlaria.courses.impl.data.repository.AssessmentRepository
import com.norlaria.courses.impl.data.response.mappers.CourseDetailMapper
import com.norlaria.courses.impl.viewmodel.model.CourseDetailModel
import com.norlaria.network.api.result.ResponseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssessmentRepositoryImpl(
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
  private val assessmentCloudDataSource: AssessmentCloudDataSource
) : AssessmentRepository {
  override suspend fun getCourseDetail(idCourse: Long): ResultViewState<CourseDetailModel> =
    withContext(ioDispatcher) {
      // This when expression covers both ResponseResult cases, so adding a new case would need a
      // branch here; thrown exceptions are not converted into ResultViewState.Error.
      when (val result = assessmentCloudDataSource.getCourseDetail(idCourse)) {
        is ResponseResult.Success -> {
          ResultViewState.Success(
            CourseDetailMapper.mapper(result.data)
          )
        }
        is ResponseResult.Error -> ResultViewState.Error(result.resultError)
      }
    }
}
