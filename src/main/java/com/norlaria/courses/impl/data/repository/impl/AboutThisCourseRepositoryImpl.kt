/*
 * Turns the cloud data source's course-detail response into a view state: success data goes
 * through CourseDetailMapper, and errors pass through with their resultError unchanged.
 */
package com.norlaria.courses.impl.data.repository.impl

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.network.datasource.AboutThisCourseCloudDataSource
import com.norlaria.courses.impl.data.repository.AboutThisCourseRepository
import com.norlaria.courses.impl.data.response.mappers.CourseDetailMapper
import com.norlaria.courses.impl.viewmodel.model.CourseDetailModel
import com.norlaria.network.api.result.ResponseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AboutThisCourseRepositoryImpl(
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
  private val aboutThisCourseCloudDataSource: AboutThisCourseCloudDataSource
) : AboutThisCourseRepository {

  override suspend fun getCourseDetail(idCourse: Long): ResultViewState<CourseDetailModel> =
    withContext(ioDispatcher) {
      // The when needs no else because Success and Error are every ResponseResult case; exceptions
      // from the data source or the mapper are not caught here and reach the caller.
      when (val result = aboutThisCourseCloudDataSource.getCourseDetail(idCourse)) {
        is ResponseResult.Success -> {
          ResultViewState.Success(
            CourseDetailMapper.mapper(result.data)
          )
        }
        is ResponseResult.Error -> ResultViewState.Error(result.resultError)
      }
    }
}
