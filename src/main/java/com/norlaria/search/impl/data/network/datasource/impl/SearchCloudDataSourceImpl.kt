/*
 * Sends search and follow requests to remote APIs and wraps each outcome in a ResponseResult,
 * catching ResultException so callers get a value rather than that exception. The three searches
 * pass the query text to searchApi along with a field string given at construction; follow goes
 * through profileSearchApi instead. All four methods share one error path: they log the code and
 * message and, on UnauthorizedUserError, clear the session through
 * networkCommand.sessionRepository before returning Error. That session repository is the only
 * state the methods share, and they need no particular call order.
 */
package com.norlaria.search.impl.data.network.datasource.impl

import android.util.Log

import com.google.gson.JsonObject
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.search.impl.data.network.api.ProfileSearchApi
import com.norlaria.search.impl.data.network.api.SearchApi
import com.norlaria.search.impl.data.network.datasource.SearchCloudDataSource
import com.norlaria.search.impl.data.network.request.SearchCourseQueryRequest
import com.norlaria.search.impl.data.network.request.SearchUserMultiMatchRequet
import com.norlaria.search.impl.data.network.request.SearchUserQueryRequest
import com.norlaria.search.impl.data.network.request.SearchUserRequest
import com.norlaria.search.impl.data.network.request.SearchVideoMultiMatchRequet
import com.norlaria.search.impl.data.network.request.SearchVideoQueryRequest
import com.norlaria.search.impl.data.network.request.SearchVideoRequest
import com.norlaria.search.impl.data.network.response.SearchUsersResponse
import com.norlaria.search.impl.data.network.response.SearchVideosResponse
import com.norlaria.video.impl.data.network.param.UserActionRequest
import com.norlaria.video.impl.ui.enum_.UserActionEnum

/**
 * The three field strings are passed unchanged as the first argument of the matching search call:
 * fieldUsers for users, fieldVideos for videos and fieldCourses for courses.
 */
internal class SearchCloudDataSourceImpl(
    private val fieldUsers: String,
    private val fieldVideos: String,
    private val fieldCourses: String,
    private val networkCommand: NetworkCommand,
    private val searchApi: SearchApi,
    private val profileSearchApi: ProfileSearchApi,
) : SearchCloudDataSource {
    override suspend fun searchUsers(text: String): ResponseResult<SearchUsersResponse> {
        return try {
            // The text goes in unchecked, nested as SearchUserRequest inside
            // SearchUserMultiMatchRequet inside SearchUserQueryRequest, so an empty string is
            // still sent.
            val response = searchApi.searchUsers(
                fieldUsers,
                SearchUserQueryRequest(
                    query = SearchUserMultiMatchRequet(multiMatch = SearchUserRequest(text))
                )
            )
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // An unauthorized response clears the stored session
            if (e.resultError is ResultError.UnauthorizedUserError) {
                // The three clearing calls run in this order, and if one throws, the later ones
                // are skipped and that exception leaves the method.
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            // The original resultError is returned even after the session is cleared, so callers
            // still see UnauthorizedUserError and can react to it.
            ResponseResult.Error(e.resultError)
        }
    }

    override suspend fun searchVideos(text: String): ResponseResult<SearchVideosResponse> {
        return try {
            // Built the same way as the user search, but with the video request types and
            // fieldVideos.
            val response = searchApi.searchVideos(
                fieldVideos,
                SearchVideoQueryRequest(
                    query = SearchVideoMultiMatchRequet(multiMatch = SearchVideoRequest(text))
                )
            )
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // An unauthorized response clears the stored session
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }

    override suspend fun searchCourses(text: String): ResponseResult<JsonObject> {
        return try {
            // Unlike the other searches, the query body comes from the newQuery factory, and the
            // response stays a raw JsonObject.
            val response = searchApi.searchCourses(fieldCourses, SearchCourseQueryRequest.newQuery(text))
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // An unauthorized response clears the stored session
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }

    override suspend fun follow(idUser: Long, follow: Boolean): ResponseResult<JsonObject> {
        return try {
            // The Boolean picks the interaction code: follow(42, true) sends id_user 42 with
            // ACTION_FOLLOW's action value, and follow(42, false) sends ACTION_NONE's value for
            // the same user.
            val response = profileSearchApi.userAction(
                UserActionRequest(
                    idUser = idUser,
                    action = (if (follow) UserActionEnum.ACTION_FOLLOW else UserActionEnum.ACTION_NONE).action
                )
            )
            // The server reply is wrapped as is, with no check of its contents, so any JSON that
            // parses counts as Success.
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // An unauthorized response clears the stored session
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            // Same unauthorized handling as the searches, so a follow attempt with an expired
            // session also signs the user out locally.
            ResponseResult.Error(e.resultError)
        }
    }

}
