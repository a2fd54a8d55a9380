/*
 * Fetches the course list from the cloud data source on an I/O dispatcher and converts its network
 * result into a ResultViewState, so callers above never handle ResponseResult.
 */
package com.norlaria.video.impl.data.repository.impl

import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.video.impl.data.network.datasource.CoursesCloudDataSource
import com.norlaria.video.impl.data.repository.CoursesRepository
import com.norlaria.video.impl.viewmodel.model.CourseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoursesRepositoryImpl(
	private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
	private val coursesCloudDataSource: CoursesCloudDataSource
) : CoursesRepository {

	override suspend fun getCourses(): ResultViewState<List<CourseModel>> {
		return withContext(ioDispatcher) {
			// The when has no else branch, so it names every ResponseResult case; both the data
			// and the error pass through unmapped.
			when (val result = coursesCloudDataSource.getCourses()) {
				is ResponseResult.Success -> ResultViewState.Success(result.data)
				is ResponseResult.Error -> ResultViewState.Error(result.resultError)
			}
		}
	}
}
