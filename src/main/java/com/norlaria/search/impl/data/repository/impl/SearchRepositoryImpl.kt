/*
 * Fetches search results from the cloud data source on the injected dispatcher and turns each
 * network result into a view state. A ResponseResult.Success has its data converted to UI models
 * by the matching mapper, and an Error passes its resultError through unchanged. Callers therefore
 * get the same two-case result shape from every search. follow differs: it only moves the call
 * onto the dispatcher and returns the raw ResponseResult.
 */
package com.norlaria.search.impl.data.repository.impl

import com.google.gson.JsonObject
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.search.impl.data.network.datasource.SearchCloudDataSource
import com.norlaria.search.impl.data.repository.SearchRepository
import com.norlaria.search.impl.ui.models.CourseGroupModel
import com.norlaria.search.impl.ui.models.UserMatchModel
import com.norlaria.search.impl.ui.models.VideoMatchModel
import com.norlaria.search.impl.ui.models.mappers.SearchCoursesMapper
import com.norlaria.search.impl.ui.models.mappers.SearchUsersMapper
import com.norlaria.search.impl.ui.models.mappers.SearchVideosMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val searchCloudDataSource: SearchCloudDataSource

) : SearchRepository {

    override suspend fun follow(idUser: Long, follow: Boolean): ResponseResult<JsonObject> =
        withContext(ioDispatcher) {

            return@withContext searchCloudDataSource.follow(idUser, follow)
        }

    override suspend fun searchUsers(text: String): ResultViewState<List<UserMatchModel>> =
        withContext(ioDispatcher) {
            val result = searchCloudDataSource.searchUsers(text)

            // This when has no else branch and covers only Success and Error, so the compiler
            // requires ResponseResult to have exactly these cases. Adding another subtype would
            // stop all three searches from compiling until they handle it.
            return@withContext when (result) {
                is ResponseResult.Success -> ResultViewState.Success(
                    SearchUsersMapper.transformSearchUsersResponseToListModel(result.data)
                )
                is ResponseResult.Error -> ResultViewState.Error(
                    result.resultError
                )
            }
        }

    override suspend fun searchVideos(text: String): ResultViewState<List<VideoMatchModel>> =
        withContext(ioDispatcher) {

            val result = searchCloudDataSource.searchVideos(text)

            return@withContext when (result) {
                is ResponseResult.Success -> ResultViewState.Success(
                    SearchVideosMapper.transformSearchVideosResponseToListModel(result.data)
                )
                is ResponseResult.Error -> ResultViewState.Error(
                    result.resultError
                )
            }
        }

    override suspend fun searchCourses(text: String): ResultViewState<List<CourseGroupModel>> =
        withContext(ioDispatcher) {

            val result = searchCloudDataSource.searchCourses(text)

            return@withContext when (result) {
                is ResponseResult.Success -> ResultViewState.Success(
                    SearchCoursesMapper.parseSearchCoursesGroupsResult(result.data)
                )
                is ResponseResult.Error -> ResultViewState.Error(
                    result.resultError
                )
            }

        }

}
