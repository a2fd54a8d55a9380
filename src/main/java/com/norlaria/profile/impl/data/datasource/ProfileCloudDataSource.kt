/*
 * Contract for the profile data the feature loads and changes over the network. It covers the
 * user's own profile, ranking, follow and other social actions, username checks, profile updates,
 * courses, another user's profile and videos, and favorites. Every call suspends and returns a
 * ResponseResult, so callers branch on success or error.
 */
package com.norlaria.profile.impl.data.datasource

import android.net.Uri

import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.response.UserResponse
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.profile.impl.data.entities.responses.CourseSectionResponse
import com.norlaria.profile.impl.data.entities.responses.MyPositionAtRankingResponse
import com.norlaria.profile.impl.data.entities.responses.ProfileResponse
import com.norlaria.profile.impl.data.entities.responses.UserProfileResponse
import com.norlaria.profile.impl.viewmodel.model.UserActionEnum
import com.norlaria.video.impl.data.response.FeedResponse

interface ProfileCloudDataSource {
    suspend fun getMyProfile(countryCode: String): ResponseResult<JsonObject>

    suspend fun getUserInfo(): ResponseResult<UserProfileResponse>

    suspend fun getMyPositionAtRanking(): ResponseResult<MyPositionAtRankingResponse>

    suspend fun follow(idUser: Long, follow: Boolean): ResponseResult<JsonObject>

    /**
     * Returns Unit, so callers learn only whether the action succeeded and never see a response
     * body.
     */
    suspend fun userAction(idUser: Long, userActionEnum: UserActionEnum): ResponseResult<Unit>

    suspend fun validateUsername(username: String): ResponseResult<JsonObject>

    /**
     * Takes the picture as a Uri, not as the multipart part that ProfileApi.updateUser expects.
     */
    suspend fun updateUserInfo(
        picture: Uri?,
        userName: String,
        description: String,
    ): ResponseResult<UserResponse>

    suspend fun updateUserInfo(
        name: String,
        lastName: String,
        userName: String,
    ): ResponseResult<UserResponse>

    suspend fun getCourses(idUser: Long,): ResponseResult<CourseSectionResponse>

    suspend fun getVideosByUserId(
        idUser: Long,
        nextOffset: Int?,
        ): ResponseResult<FeedResponse>

    suspend fun getProfileByUserId(
        idUser: Long
        ): ResponseResult<ProfileResponse>

    /**
     * Limit and the nullable offset mirror ProfileApi.getFavorites.
     */
    suspend fun getFavorites(limit: Int, offset: Int?): ResponseResult<FeedResponse>

}
