/*
 * Wraps the profile REST endpoints, reached through an authenticated ProfileApi and an
 * unauthenticated ProfileNoAuthApi, and turns each call into a ResponseResult instead of letting a
 * ResultException escape. Almost every method runs inside with(networkCommand), calls one
 * endpoint, and wraps the payload in ResponseResult.Success. On failure it logs the code and
 * message and, when the error is UnauthorizedUserError, deletes the stored user, revokes the auth
 * token and deletes the role through sessionRepository. It then returns the original error.
 * getVideosByUserId is the exception: it does not use the networkCommand scope, never clears the
 * session, and maps some errors to BusinessError codes.
 */
package com.norlaria.profile.impl.data.datasource.impl

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.request.UserNameRequest
import com.norlaria.auth.impl.data.response.UserResponse
import com.norlaria.base.data.utils.RetrofitMultiPart
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.profile.impl.data.api.ProfileApi
import com.norlaria.profile.impl.data.api.ProfileNoAuthApi
import com.norlaria.profile.impl.data.datasource.ProfileCloudDataSource
import com.norlaria.profile.impl.data.entities.responses.CourseSectionResponse
import com.norlaria.profile.impl.data.entities.responses.MyPositionAtRankingResponse
import com.norlaria.profile.impl.data.entities.responses.ProfileResponse
import com.norlaria.profile.impl.data.entities.responses.UserProfileResponse
import com.norlaria.profile.impl.data.request.UserActionRequest
import com.norlaria.profile.impl.viewmodel.model.UserActionEnum
import com.norlaria.video.impl.data.response.FeedResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Holds no mutable state of its own; context is needed only to read the picture content Uri when
 * building the multipart upload.
 */
class ProfileCloudDataSourceImpl (
    private val context: Context,
    private val networkCommand: NetworkCommand,
    private val profileApi: ProfileApi,
    private val profileApiNoAuth: ProfileNoAuthApi,
): ProfileCloudDataSource {

    companion object {
        private val TAG: String = ProfileCloudDataSourceImpl::class.java.simpleName
        /**
         * Resolves to the class simple name plus ".GetUser", for example
         * "ProfileCloudDataSourceImpl.GetUser", so that getUserInfo logs can be filtered apart
         * from the others.
         */
        private val USER_INFO_TAG = "$TAG.GetUser"
    }

    /**
     * Fetches the signed-in user's profile from the authenticated API; the value of the try or
     * catch expression becomes the result of with and is returned.
     */
    override suspend fun getUserInfo(): ResponseResult<UserProfileResponse> {
        return with(networkCommand) {
            try {
                val response = profileApi.getUser()

                ResponseResult.Success(
                    data = response
                )
            } catch (ex: ResultException) {
                Log.d(USER_INFO_TAG, "${ex.code}: ${ex.message}")

                // The when is a statement here, so both branches fall through to the Error below
                // and only the session side effects differ; any other error leaves the stored
                // session untouched.
                when (ex.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        // sessionRepository resolves through the networkCommand receiver opened by
                        // with. The three calls clear the user, the token and the role together,
                        // so after a rejected token no partial session remains.
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {
                        // empty
                    }
                }

                // The caller gets the same ResultError that was thrown, including after an
                // unauthorized response, so it can react to the logout itself.
                ResponseResult.Error(
                    resultError = ex.resultError
                )
            }
        }
    }

    override suspend fun getProfileByUserId(idUser: Long): ResponseResult<ProfileResponse> {
        return with(networkCommand) {
            try {
                // Uses the no-auth API, yet an UnauthorizedUserError still clears the local
                // session, just as in the authenticated calls.
                val response = profileApiNoAuth.getProfileByIdUser(idUser)

                ResponseResult.Success(
                    data = response
                )
            } catch (ex: ResultException) {
                Log.d(null, "${ex.code}: ${ex.message}")

                when (ex.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {
                        // empty
                    }
                }

                ResponseResult.Error(
                    resultError = ex.resultError
                )
            }
        }
    }

    /**
     * Pages through a user's videos, asking for 10 per call; nextOffset is passed through
     * unchanged, null included.
     */
    override suspend fun getVideosByUserId(
        idUser: Long,
        nextOffset: Int?
    ): ResponseResult<FeedResponse> {
        // Not wrapped in with(networkCommand), so sessionRepository is out of reach and this
        // method never clears the session.
        return try {
            // page size of 10
            val response = profileApiNoAuth.getVideosFromUser(idUser, 10, nextOffset)

            ResponseResult.Success(
                data = response
            )
        } catch (ex: ResultException) {
            Log.d(null, "${ex.code}: ${ex.message}")

            // Here the when is the result expression, so each branch must produce the
            // ResponseResult that is returned.
            when (ex.resultError) {
                is ResultError.UnauthorizedUserError -> {
                    // Unauthorized is reported as BusinessError("INVALID_CREDENTIALS") rather than
                    // the original error, and nothing is cleared.
                    ResponseResult.Error(
                        resultError = ResultError.BusinessError("INVALID_CREDENTIALS")
                    )
                }
                is ResultError.BadRequest -> {
                    // If the exception carries no body, the elvis branch returns the original
                    // BadRequest error.
                    ex.body?.let {
                        try {
                            // string() reads the OkHttp response body, which can be consumed only
                            // once. getJSONArray throws when the "email" key is missing or is not
                            // an array, and the catch below turns that into the original error.
                            JSONObject(it.string())
                                .getJSONArray("email")
                                .let { emailArray ->
                                    if (emailArray.length() > 0) {
                                        // Example: a body of {"email":["taken"]} gives an array of
                                        // length 1, so this returns BusinessError("EMAIL_EXIST");
                                        // {"email":[]} falls to the else branch and keeps the
                                        // original error.
                                        ResponseResult.Error(
                                            resultError = ResultError.BusinessError("EMAIL_EXIST")
                                        )
                                    } else {
                                        ResponseResult.Error(
                                            resultError = ex.resultError
                                        )
                                    }
                                }
                        } catch (_: Exception) {
                            // Covers unparsable JSON and a missing or mistyped "email" field
                            // alike.
                            ResponseResult.Error(
                                resultError = ex.resultError
                            )
                        }
                    } ?: ResponseResult.Error(
                        resultError = ex.resultError
                    )
                }
                else -> {
                    ResponseResult.Error(
                        resultError = ex.resultError
                    )
                }
            }
        }
    }

    /**
     * Updates the profile picture, user name and description in one multipart request; the picture
     * is optional.
     */
    override suspend fun updateUserInfo(
        picture: Uri?,
        userName: String,
        description: String
    ): ResponseResult<UserResponse> {
        return with(networkCommand) {
            try {
                // When picture is null, filePart stays null and the update is sent without an
                // image part. Otherwise the content Uri is read through context into a part named
                // "image_profile" typed image/png.
                val filePart = picture?.let {
                    RetrofitMultiPart.prepareFileOnContentPart(
                        context = context,
                        partName = "image_profile",
                        uriFile = picture,
                        mediaType = "image/png".toMediaTypeOrNull()
                    )
                }

                // toRequestBody() without a media type encodes the string as UTF-8 and leaves the
                // content type unset. The same applies to the description.
                val nameRequestBody = userName
                    .toRequestBody()

                val descriptionRequestBody = description
                    .toRequestBody()

                // Named arguments pick this updateUser overload; which other form fields it sends
                // is up to ProfileApi.
                val response = profileApi.updateUser(
                    picture = filePart,
                    username = nameRequestBody,
                    description = descriptionRequestBody
                )

                ResponseResult.Success(
                    data = response
                )
            } catch (ex: ResultException) {
                Log.d(null, "${ex.code}: ${ex.message}")

                when (ex.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {
                        // empty
                    }
                }

                ResponseResult.Error(
                    resultError = ex.resultError
                )
            }
        }
    }

    /**
     * An overload sharing the updateUserInfo name, told apart only by parameter names and types.
     * It sends name, last name and user name as text parts with no picture.
     */
    override suspend fun updateUserInfo(
        name: String,
        lastName: String,
        userName: String
    ): ResponseResult<UserResponse> {
        return with(networkCommand) {
            try {
                val nameRequestBody = name
                    .toRequestBody()
                val lastNameRequestBody = lastName
                    .toRequestBody()
                val userNameRequestBody = userName
                    .toRequestBody()

                // Calls a different updateUser overload from the one above, chosen by the name and
                // lastname arguments.
                val response = profileApi.updateUser(
                    name = nameRequestBody,
                    lastName = lastNameRequestBody,
                    username = userNameRequestBody
                )

                ResponseResult.Success(
                    data = response
                )
            } catch (ex: ResultException) {
                Log.d(null, "${ex.code}: ${ex.message}")

                when (ex.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {
                        // empty
                    }
                }

                ResponseResult.Error(
                    resultError = ex.resultError
                )
            }
        }
    }

    /**
     * Asks the server whether a user name is acceptable. The username goes into UserNameRequest
     * as is, and the raw JsonObject reply is returned without interpretation.
     */
    override suspend fun validateUsername(username: String): ResponseResult<JsonObject> {
        return with(networkCommand) {
            try {
                val request = UserNameRequest(
                    username = username
                )

                val response = profileApi.validateUsername(
                    usernameRequest = request
                )

                ResponseResult.Success(
                    data = response
                )
            } catch (ex: ResultException) {
                Log.d(null, "${ex.code}: ${ex.message}")

                when (ex.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {
                        // empty
                    }
                }

                ResponseResult.Error(
                    resultError = ex.resultError
                )
            }
        }
    }

    /**
     * Maps the boolean onto the user-action endpoint. True sends ACTION_FOLLOW and false sends
     * ACTION_NONE, so unfollowing is expressed as the "none" action.
     */
    override suspend fun follow(
        idUser: Long,
        isFollow: Boolean
    ): ResponseResult<JsonObject> {
        return with(networkCommand) {
            try {
                val action = if (isFollow) UserActionEnum.ACTION_FOLLOW.action
                else UserActionEnum.ACTION_NONE.action

                val request = UserActionRequest(
                    idUser = idUser,
                    action = action
                )

                // The same endpoint as userAction below, but here the JsonObject reply is handed
                // back to the caller.
                val response = profileApi.userAction(
                    userActionRequest = request
                )

                ResponseResult.Success(
                    data = response
                )
            } catch (ex: ResultException) {
                Log.d(null, "${ex.code}: ${ex.message}")

                when (ex.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {
                        // empty
                    }
                }

                ResponseResult.Error(
                    resultError = ex.resultError
                )
            }
        }
    }

    /**
     * Reads the signed-in user's favorites feed; limit and a nullable offset pass straight through
     * to the API.
     */
    override suspend fun getFavorites(
        limit: Int,
        offset: Int?
    ): ResponseResult<FeedResponse> {
        return with(networkCommand) {
            try {
                val response = profileApi.getFavorites(
                    limit = limit,
                    offset = offset
                )

                ResponseResult.Success(
                    data = response
                )
            } catch (ex: ResultException) {
                Log.d(null, "${ex.code}: ${ex.message}")

                when (ex.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {
                        // empty
                    }
                }

                ResponseResult.Error(
                    resultError = ex.resultError
                )
            }
        }
    }

    /**
     * Fetches a user's course sections from the no-auth API; an unauthorized reply still clears
     * the local session.
     */
    override suspend fun getCourses(idUser: Long): ResponseResult<CourseSectionResponse> {
        return with(networkCommand) {
            try {
                val response = profileApiNoAuth.getCourses(
                    idUser = idUser,
                )

                ResponseResult.Success(
                    data = response
                )
            } catch (ex: ResultException) {
                Log.d(null, "${ex.code}: ${ex.message}")

                when (ex.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {
                        // empty
                    }
                }

                ResponseResult.Error(
                    resultError = ex.resultError
                )
            }
        }
    }

    /**
     * countryCode is forwarded unchanged; the reply comes back as an untyped
     * JsonObject.
     */
    override suspend fun getMyProfile(countryCode: String): ResponseResult<JsonObject> {
        return with(networkCommand) {
            try {
                val response = profileApi.getMyProfile(countryCode = countryCode)

                ResponseResult.Success(
                    data = response
                )
            } catch (ex: ResultException) {
                Log.d(null, "${ex.code}: ${ex.message}")

                when (ex.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {
                        // empty
                    }
                }

                ResponseResult.Error(
                    resultError = ex.resultError
                )
            }
        }
    }

    /**
     * Sends any UserActionEnum action for the given user, using the enum's action value as the
     * request field.
     */
    override suspend fun userAction(
        idUser: Long,
        userActionEnum: UserActionEnum
    ): ResponseResult<Unit> {
        return with(networkCommand) {
            try {
                val request = UserActionRequest(
                    idUser = idUser,
                    action = userActionEnum.action
                )

                // The reply is discarded, so success carries only Unit.
                profileApi.userAction(
                    userActionRequest = request
                )

                ResponseResult.Success(
                    data = Unit
                )
            } catch (ex: ResultException) {
                Log.d(null, "${ex.code}: ${ex.message}")

                when (ex.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {
                        // empty
                    }
                }

                ResponseResult.Error(
                    resultError = ex.resultError
                )
            }
        }
    }

    /**
     * Reads the signed-in user's ranking position from the authenticated API, with the same
     * session clearing on an unauthorized reply.
     */
    override suspend fun getMyPositionAtRanking(): ResponseResult<MyPositionAtRankingResponse> {
        return with(networkCommand) {
            try {
                val response = profileApi.getMyPositionAtRanking()

                ResponseResult.Success(
                    data = response
                )
            } catch (ex: ResultException) {
                Log.d(null, "${ex.code}: ${ex.message}")

                when (ex.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {
                        // empty
                    }
                }

                ResponseResult.Error(
                    resultError = ex.resultError
                )
            }
        }
    }
}
