/*
 * Profile data access that runs every remote call on an I/O dispatcher and delegates it to the
 * cloud data source. Some methods hand back the data source's ResponseResult unchanged. Others
 * convert it into a ResultViewState: Success carries the payload after a mapper transforms it, and
 * Error carries the same resultError. The only shared state is the two constructor dependencies,
 * so the calls are independent and need no particular order.
 */
package com.norlaria.profile.impl.data.repository.impl

import android.net.Uri
import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.mappers.UserMapper
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.profile.impl.data.datasource.ProfileCloudDataSource
import com.norlaria.profile.impl.data.entities.responses.MyPositionAtRankingResponse
import com.norlaria.profile.impl.data.entities.responses.ProfileResponse
import com.norlaria.profile.impl.data.entities.responses.UserProfileResponse
import com.norlaria.profile.impl.data.repository.ProfileRepository
import com.norlaria.profile.impl.viewmodel.mapper.MyCoursesMapper
import com.norlaria.profile.impl.viewmodel.mapper.SubscriptionMapper
import com.norlaria.profile.impl.viewmodel.model.CourseSectionModel
import com.norlaria.profile.impl.viewmodel.model.UserActionEnum
import com.norlaria.session.impl.repository.entities.UserEntity
import com.norlaria.video.impl.viewmodel.model.ListNorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.mapper.NorlariaVideoMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO. Passing a different dispatcher changes where every
 * withContext block below runs, for example a test dispatcher in unit tests.
 */
class ProfileRepositoryImpl(
    private val profileCloudDataSource: ProfileCloudDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ProfileRepository {

    /**
     * Returns the raw ResponseResult, so callers branch on Success and Error themselves, unlike
     * the ResultViewState methods further down.
     */
    override suspend fun getUser(): ResponseResult<UserProfileResponse> =
        withContext(ioDispatcher) {
            profileCloudDataSource.getUserInfo()
        }

    override suspend fun getProfile(idUser: Long): ResponseResult<ProfileResponse> =
        withContext(ioDispatcher) {
            profileCloudDataSource.getProfileByUserId(idUser)
        }

    override suspend fun getVideos(
        idUser: Long,
        nextOffset: Int?
    ): ResultViewState<ListNorlariaVideoModel> = withContext(ioDispatcher) {
        // A null nextOffset is forwarded unchanged to the data source. On success the response
        // goes through NorlariaVideoMapper, and an error is rewrapped without altering resultError.
        when (val result = profileCloudDataSource.getVideosByUserId(idUser, nextOffset)) {
            is ResponseResult.Success -> ResultViewState.Success(
                NorlariaVideoMapper.transform(result.data)
            )

            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
        }
    }

    /**
     * This overload differs from the next one only by the type of its first parameter, Uri? versus
     * String.
     */
    override suspend fun updateProfile(
        uriPicture: Uri?,
        userName: String,
        description: String
    ): ResultViewState<UserEntity> = withContext(ioDispatcher) {
        when (val result = profileCloudDataSource.updateUserInfo(uriPicture, userName, description)) {
            is ResponseResult.Success -> ResultViewState.Success(UserMapper.mappingResponseToEntity(result.data))
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
        }
    }

    override suspend fun updateProfile(
        name: String,
        lastName: String,
        username: String
    ): ResultViewState<UserEntity> = withContext(ioDispatcher) {
        // Uses the same success mapping as the picture overload: UserMapper turns the response
        // into the UserEntity returned to the caller.
        when (val result = profileCloudDataSource.updateUserInfo(name, lastName, username)) {
            is ResponseResult.Success -> ResultViewState.Success(UserMapper.mappingResponseToEntity(result.data))
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
        }
    }

    /**
     * Passes the JsonObject result through untouched, so interpreting validity is left to the
     * caller.
     */
    override suspend fun validateUsername(username: String): ResponseResult<JsonObject> =
        withContext(ioDispatcher) { profileCloudDataSource.validateUsername(username) }

    override suspend fun follow(idUser: Long, follow: Boolean): ResponseResult<JsonObject> =
        withContext(ioDispatcher) { profileCloudDataSource.follow(idUser, follow) }

    override suspend fun getFavorites(
        limit: Int,
        offset: Int?
    ): ResultViewState<ListNorlariaVideoModel> = withContext(ioDispatcher) {
        // limit is always sent, while offset may be null. The mapping matches getVideos, so both
        // lists arrive as ListNorlariaVideoModel.
        when (val result = profileCloudDataSource.getFavorites(limit, offset)) {
            is ResponseResult.Success -> ResultViewState.Success(
                NorlariaVideoMapper.transform(result.data)
            )

            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
        }
    }

    override suspend fun getCoursesByIdUser(idUser: Long): ResultViewState<List<CourseSectionModel>> =
        withContext(ioDispatcher) {
            // MyCoursesMapper turns the course response into a list of CourseSectionModel sections
            // for the given user.
            when (val result = profileCloudDataSource.getCourses(idUser)) {
                is ResponseResult.Success -> ResultViewState.Success(
                    MyCoursesMapper.transformResponseCourseToListSection(result.data)
                )

                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }

    override suspend fun getHasSubscription(countryCode: String): ResultViewState<Boolean> =
        withContext(ioDispatcher) {
            // The Boolean comes from SubscriptionMapper.parseJson applied to the getMyProfile
            // response, which is fetched with the given countryCode.
            when (val result = profileCloudDataSource.getMyProfile(countryCode)) {
                is ResponseResult.Success -> ResultViewState.Success(SubscriptionMapper.parseJson(result.data))
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }

    override suspend fun userAction(
        idUser: Long,
        action: UserActionEnum
    ): ResultViewState<Unit> = withContext(ioDispatcher) {
        // Any success payload is discarded and replaced with Unit, because only whether the action
        // succeeded is reported.
        when (val result = profileCloudDataSource.userAction(idUser, action)) {
            is ResponseResult.Success -> ResultViewState.Success(Unit)
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
        }
    }

    /**
     * Like getUser, returns the ranking position as the raw ResponseResult with no mapping.
     */
    override suspend fun getMyPositionAtRanking(): ResponseResult<MyPositionAtRankingResponse> =
        withContext(ioDispatcher) { profileCloudDataSource.getMyPositionAtRanking() }

}
