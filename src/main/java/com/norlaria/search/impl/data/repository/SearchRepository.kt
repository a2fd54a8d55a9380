/*
 * Declares remote search operations for users, videos and courses, each wrapped in a
 * ResultViewState for the UI, plus a follow call that returns the raw ResponseResult without
 * mapping.
 */
package com.norlaria.search.impl.data.repository

import com.google.gson.JsonObject
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.search.impl.ui.models.CourseGroupModel
import com.norlaria.search.impl.ui.models.UserMatchModel
import com.norlaria.search.impl.ui.models.VideoMatchModel

interface SearchRepository {

    suspend fun follow(idUser: Long, follow: Boolean): ResponseResult<JsonObject>

    suspend fun searchUsers(text: String): ResultViewState<List<UserMatchModel>>

    suspend fun searchVideos(text: String): ResultViewState<List<VideoMatchModel>>

    suspend fun searchCourses(text: String): ResultViewState<List<CourseGroupModel>>

}
