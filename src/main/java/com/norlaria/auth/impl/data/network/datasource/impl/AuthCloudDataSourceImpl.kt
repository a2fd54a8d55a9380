/*
 * Wraps each authentication and account call to the remote APIs so that callers get a
 * ResponseResult instead of an exception: a returned body becomes Success and a thrown
 * ResultException becomes Error. Calls made before a session exists (login, register, password
 * recovery, Facebook login) go through noAuthApi, while onboarding, username validation,
 * preference update and device registration go through authApi. Most catch branches follow one
 * pattern: log the code and message, then, only for UnauthorizedUserError, call deleteUser,
 * revokeTokenAuth and deleteRole on networkCommand.sessionRepository. Login and pre-register
 * instead translate errors into business codes, reading the error body to detect an email problem.
 */
package com.norlaria.auth.impl.data.network.datasource.impl

import android.util.Log

import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.network.api.AuthApi
import com.norlaria.auth.impl.data.network.api.NoAuthApi
import com.norlaria.auth.impl.data.network.datasource.AuthCloudDataSource
import com.norlaria.auth.impl.data.request.ChangePasswordWithTokenRequest
import com.norlaria.auth.impl.data.request.DeviceRequest
import com.norlaria.auth.impl.data.request.LoginFBRequest
import com.norlaria.auth.impl.data.request.LoginRequest
import com.norlaria.auth.impl.data.request.OnboardRequest
import com.norlaria.auth.impl.data.request.PreRegisterRequest
import com.norlaria.auth.impl.data.request.RequestChangePasswordRequest
import com.norlaria.auth.impl.data.request.UserNameRequest
import com.norlaria.auth.impl.data.response.AuthResponse
import com.norlaria.auth.impl.data.response.DeviceResponse
import com.norlaria.auth.impl.data.response.UserResponse
import com.norlaria.base.data.utils.listIdsFormat
import com.norlaria.base.data.utils.listStringFormat
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.onboarding.data.request.UserRequest

import org.json.JSONObject

/**
 * Holds no state of its own; networkCommand is used only for its sessionRepository when an
 * unauthorized error arrives. Only ResultException is caught in every method, so any other
 * exception thrown by the API layer reaches the caller unchanged.
 */
internal class AuthCloudDataSourceImpl (
    private val networkCommand: NetworkCommand,
    private val noAuthApi: NoAuthApi,
    private val authApi: AuthApi
): AuthCloudDataSource {

    /**
     * Log tags are built per operation from TAG, for example TAG_LOGIN becomes
     * "AuthCloudDataSourceImpl.Login", so log output can be filtered by call.
     */
    companion object {
        private const val TAG = "AuthCloudDataSourceImpl"
        private const val TAG_LOGIN = "${TAG}.Login"
        private const val TAG_PREREGISTER = "${TAG}.PreRegister"
        private const val TAG_ONBOARD = "${TAG}.Onboard"
        private const val TAG_RECOVERY_PASSWORD = "${TAG}.RecoveryPassword"
        private const val TAG_VERIFY_TOKEN = "${TAG}.VerifyToken"
        private const val TAG_CHANGE_PASSWORD = "${TAG}.ChangePassword"
        private const val TAG_LOGIN_FB = "${TAG}.LoginFB"
    }

    /**
     * Unlike the session-backed calls, an unauthorized answer here means wrong credentials rather
     * than an expired session, so nothing in the session repository is cleared.
     */
    override suspend fun login(loginRequest: LoginRequest): ResponseResult<AuthResponse> {
        return try {
            val response = noAuthApi.login(loginRequest)
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(
                TAG_LOGIN,
                "${e.code}: ${e.message}"
            )
            // UnauthorizedUserError becomes BusinessError("INVALID_CREDENTIALS"), BadRequest is
            // inspected for an email error, and every other error is passed through unchanged.
            val resultError = when (e.resultError) {
                is ResultError.UnauthorizedUserError -> ResponseResult.Error(ResultError.BusinessError("INVALID_CREDENTIALS"))
                is ResultError.BadRequest -> {
                    try {
                        if((e.body != null)){
                            // The error body is read as a string and parsed as a JSON object; if
                            // the body is not valid JSON, the constructor throws and the catch
                            // below falls back to the original BadRequest.
                            val jsonObject = JSONObject(e.body!!.string())
                            // getJSONArray throws if "email" is missing or is not an array. For
                            // example, a body of {"email":["taken"]} yields EMAIL_EXIST, while
                            // {"password":["short"]} throws and ends in the plain BadRequest
                            // error.
                            val errorEmailObject = jsonObject.getJSONArray("email")
                            if(errorEmailObject.length() > 0){
                                // This return leaves the whole function at once, skipping the
                                // assignment to resultError.
                                return ResponseResult.Error(ResultError.BusinessError("EMAIL_EXIST"))
                            }
                        }
                        // Reached when the body is null or the email array is empty, e.g.
                        // {"email":[]}, so the caller still sees the BadRequest.
                        ResponseResult.Error(e.resultError)
                    } catch (ex: Exception) {
                        // Any failure while reading or parsing the body is swallowed here and the
                        // original error is reported instead.
                        ResponseResult.Error(e.resultError)
                    }
                }
                else -> ResponseResult.Error(e.resultError)
            }
            return resultError
        }
    }

    /**
     * The preference lists are converted by listStringFormat and listIdsFormat and sent as two
     * separate parameters rather than as the UserRequest object itself.
     */
    override suspend fun updateUser(userRequest: UserRequest): ResponseResult<UserResponse> {
        return try {
            val response = authApi.updateUserPreferences(
                preferences = userRequest.preferences.listStringFormat(),
                idPreferences = userRequest.preferencesId.listIdsFormat(),
            )
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(
                null,
                "${e.code}: ${e.message}"
            )
            // Only an unauthorized error clears the stored user, token and role; any other error
            // leaves the session as it is, and in both cases the original error is returned.
            if(e.resultError is ResultError.UnauthorizedUserError){
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }

    /**
     * Mirrors login exactly, including the INVALID_CREDENTIALS and EMAIL_EXIST mapping, but calls
     * the register endpoint.
     */
    override suspend fun preRegister(request: PreRegisterRequest): ResponseResult<AuthResponse> {
        return try {
            val response = noAuthApi.register(request)
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(
                TAG_PREREGISTER,
                "${e.code}: ${e.message}"
            )
            // Same mapping as in login: the email check on a BadRequest body is the only case that
            // produces EMAIL_EXIST.
            val resultError = when (e.resultError) {
                is ResultError.UnauthorizedUserError -> ResponseResult.Error(ResultError.BusinessError("INVALID_CREDENTIALS"))
                is ResultError.BadRequest -> {
                    try {
                        if((e.body != null)){
                            val jsonObject = JSONObject(e.body!!.string())
                            val errorEmailObject = jsonObject.getJSONArray("email")
                            if(errorEmailObject.length() > 0){
                                return ResponseResult.Error(ResultError.BusinessError("EMAIL_EXIST"))
                            }
                        }
                        ResponseResult.Error(e.resultError)
                    } catch (ex: Exception) {
                        ResponseResult.Error(e.resultError)
                    }
                }
                else -> ResponseResult.Error(e.resultError)
            }
            return resultError
        }
    }

    /**
     * Each OnboardRequest field is passed to authApi.onboard as its own argument. The preference
     * and category lists go through the same format helpers as updateUser, ids and names in
     * separate parameters.
     */
    override suspend fun onboard(request: OnboardRequest): ResponseResult<AuthResponse> {
        return try {
            val response = authApi.onboard(
                firstName = request.name,
                lastName = request.lastName,
                username = request.username,
                birthday = request.birthday,
                phone = request.cellphoneWithCode,
                gender = request.gender,
                country = request.country,
                language = request.language,
                preferences = request.preferences.listStringFormat(),
                idPreferences = request.preferencesId.listIdsFormat(),
                categories = request.categories.listStringFormat(),
                idCategories = request.categoriesId.listIdsFormat(),
            )
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(
                TAG_ONBOARD,
                "${e.code}: ${e.message}"
            )
            // An unauthorized error during onboarding clears the stored session data before the
            // error is returned, so the caller must treat the user as signed out.
            if(e.resultError is ResultError.UnauthorizedUserError){
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }

    /**
     * The username is wrapped into a UserNameRequest, and the answer comes back as a raw
     * JsonObject that the caller must interpret.
     */
    override suspend fun validateUsername(username: String): ResponseResult<JsonObject> {
        return try {
            val request = UserNameRequest(username = username)
            val response = authApi.validateUsername(request)
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(
                null,
                "${e.code}: ${e.message}"
            )
            if(e.resultError is ResultError.UnauthorizedUserError){
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }

    /**
     * Although this goes through noAuthApi, the catch block still clears the session on
     * UnauthorizedUserError, the same as the authenticated calls.
     */
    override suspend fun recoveryPasswordSendEmail(email: RequestChangePasswordRequest): ResponseResult<JsonObject> {
        return try {
            val response = noAuthApi.recoveryPasswordSendEmail(email)
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(
                TAG_RECOVERY_PASSWORD,
                "${e.code}: ${e.message}"
            )
            if(e.resultError is ResultError.UnauthorizedUserError){
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }

    /**
     * Uses the same ChangePasswordWithTokenRequest type as changePassword but calls the
     * verify-token endpoint and returns its raw JsonObject.
     */
    override suspend fun verifyTokenChangePassword(token: ChangePasswordWithTokenRequest): ResponseResult<JsonObject> {
        return try {
            val response = noAuthApi.requestChangePasswordVerifyToken(token)
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(
                TAG_VERIFY_TOKEN,
                "${e.code}: ${e.message}"
            )
            if(e.resultError is ResultError.UnauthorizedUserError){
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }

    /**
     * The request is sent as given to noAuthApi.requestChangePassword; errors follow the shared
     * pattern with no business-code mapping.
     */
    override suspend fun changePassword(request: ChangePasswordWithTokenRequest): ResponseResult<JsonObject> {
        return try {
            val response = noAuthApi.requestChangePassword(request)
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(
                TAG_CHANGE_PASSWORD,
                "${e.code}: ${e.message}"
            )
            if(e.resultError is ResultError.UnauthorizedUserError){
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }

    /**
     * The Facebook token string is wrapped into a LoginFBRequest. Unlike login, an unauthorized
     * answer here clears the session and is returned as is, not mapped to INVALID_CREDENTIALS.
     */
    override suspend fun loginFB(authTokenFB: String): ResponseResult<AuthResponse> {
        return try {
            val request = LoginFBRequest(accessToken = authTokenFB)
            val response = noAuthApi.loginFB(request)
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(
                TAG_LOGIN_FB,
                "${e.code}: ${e.message}"
            )
            if(e.resultError is ResultError.UnauthorizedUserError){
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }

    /**
     * The three strings are packed into a DeviceRequest and sent through authApi, so this call
     * depends on an authenticated session.
     */
    override suspend fun registerDevice(
        registrationId: String,
        deviceId: String,
        type: String
    ): ResponseResult<DeviceResponse> {
        return try {
            val deviceRequest = DeviceRequest(
                registrationId = registrationId,
                deviceId = deviceId,
                type = type
            )
            val response = authApi.registerDevice(deviceRequest)
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(
                null,
                "${e.code}: ${e.message}"
            )
            // As with the other session-backed calls, only an unauthorized error clears user,
            // token and role before the error is returned.
            if(e.resultError is ResultError.UnauthorizedUserError){
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }
}
