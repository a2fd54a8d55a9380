/*
 * Declares the suspend operations behind a user profile: reading and editing the user's own
 * profile, following, listing courses, videos and favorites, checking a username, checking a
 * subscription, and reading a ranking position. Some calls return the network layer's raw
 * ResponseResult, which callers must unwrap themselves. Others return ResultViewState already
 * mapped to view models.
 */
package com.norlaria.profile.impl.data.repository

import android.net.Uri
import com.google.gson.JsonObject
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.profile.impl.data.entities.responses.MyPositionAtRankingResponse
import com.norlaria.profile.impl.data.entities.responses.ProfileResponse
import com.norlaria.profile.impl.data.entities.responses.UserProfileResponse
import com.norlaria.profile.impl.viewmodel.model.CourseSectionModel
import com.norlaria.profile.impl.viewmodel.model.UserActionEnum
import com.norlaria.session.impl.repository.entities.UserEntity
import com.norlaria.video.impl.viewmodel.model.ListNorlariaVideoModel

interface ProfileRepository {

    suspend fun getUser():ResponseResult<UserProfileResponse>

    suspend fun updateProfile(name: String, lastName: String, username: String): ResultViewState<UserEntity>

    /**
     * Both updateProfile overloads take three arguments and are told apart only by parameter
     * types: one takes three strings, the other takes a picture Uri first.
     */
    suspend fun updateProfile(uriPicture: Uri?, userName: String, description: String): ResultViewState<UserEntity>

    suspend fun follow(idUser:Long, follow:Boolean): ResponseResult<JsonObject>

    suspend fun getCoursesByIdUser(idUser: Long): ResultViewState<List<CourseSectionModel>>

    suspend fun getProfile(idUser:Long): ResponseResult<ProfileResponse>

    suspend fun validateUsername(username:String): ResponseResult<JsonObject>

    suspend fun getVideos(idUser:Long, nextOffset: Int?): ResultViewState<ListNorlariaVideoModel>

    /**
     * Unlike getVideos, this call takes an explicit page size and no user id.
     */
    suspend fun getFavorites(limit: Int, offset: Int?): ResultViewState<ListNorlariaVideoModel>

    suspend fun getHasSubscription(countryCode:String): ResultViewState<Boolean>

    suspend fun userAction(idUser:Long, action: UserActionEnum): ResultViewState<Unit>

    suspend fun getMyPositionAtRanking() : ResponseResult<MyPositionAtRankingResponse>
}
