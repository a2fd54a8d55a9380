/*
 * Implements the auth repository by handing each call to a cloud or local data source inside
 * withContext(ioDispatcher), so callers can use any coroutine context while the data source work
 * runs on the injected dispatcher. Most methods pack their arguments into a request object and
 * return the data source's ResponseResult unchanged. saveEmail and getEmail go to local storage
 * only, and loginFB alone converts its result to ResultViewState. The only shared state is the
 * three constructor dependencies, and the methods need no call order.
 */
package com.norlaria.auth.impl.data.repository.impl

import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.network.datasource.AuthCloudDataSource
import com.norlaria.auth.impl.data.persistence.AuthLocalDataSource
import com.norlaria.auth.impl.data.repository.AuthRepository
import com.norlaria.auth.impl.data.request.ChangePasswordWithTokenRequest
import com.norlaria.auth.impl.data.request.LoginRequest
import com.norlaria.auth.impl.data.request.OnboardRequest
import com.norlaria.auth.impl.data.request.PreRegisterRequest
import com.norlaria.auth.impl.data.request.RequestChangePasswordRequest
import com.norlaria.auth.impl.data.response.AuthResponse
import com.norlaria.auth.impl.data.response.DeviceResponse
import com.norlaria.auth.impl.data.response.UserResponse
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.data.utils.toResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.onboarding.data.request.UserRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO, and tests can pass another dispatcher. Because that
 * default comes first, callers that omit it must name the remaining arguments.
 */
class AuthRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val authCloudDataSource: AuthCloudDataSource,
    private val authLocalDataSource: AuthLocalDataSource
) : AuthRepository {

    override suspend fun login(email: String, pwd: String): ResponseResult<AuthResponse> =
        withContext(ioDispatcher) {
            // The third field is always the literal "mobile" and cannot be changed by the caller.
            authCloudDataSource.login(
                LoginRequest(
                    email, pwd, "mobile"
                )
            )
        }

    override suspend fun updateUser(
        preferences: List<String>,
        preferencesId: List<Int>
    ): ResponseResult<UserResponse> =
        withContext(ioDispatcher) {
            // The two lists go into UserRequest unchanged and in this order, so any pairing
            // between names and ids is kept as given.
            authCloudDataSource.updateUser(
                UserRequest(
                    preferences,
                    preferencesId
                )
            )
        }

    override suspend fun preRegister(
        email: String,
        pwd: String,
        role: String
    ): ResponseResult<AuthResponse> =
        withContext(ioDispatcher) {
            // The role is forwarded as received, and "mobile" is fixed as the fourth field, like
            // in login.
            authCloudDataSource.preRegister(PreRegisterRequest(email, pwd, role, "mobile"))
        }

    override suspend fun registerOnboard(
        name: String,
        lastName: String,
        username: String,
        birthday: String,
        country: String,
        gender: String,
        cellphone: String,
        language: String,
        preferences: List<String>,
        preferencesId: List<Int>,
        categories: List<String>,
        categoriesId: List<Int>
    ): ResponseResult<AuthResponse> =
        withContext(ioDispatcher) {
            // All twelve values are passed by position in parameter order. Many are Strings, so a
            // swap here would still compile and send the wrong field.
            authCloudDataSource.onboard(
                OnboardRequest(
                    name,
                    lastName,
                    username,
                    birthday,
                    country,
                    gender,
                    cellphone,
                    language,
                    preferences,
                    preferencesId,
                    categories,
                    categoriesId
                )
            )
        }

    override suspend fun validateUsername(username: String): ResponseResult<JsonObject> =
        withContext(ioDispatcher) {
            // The username is passed bare, with no request object around it.
            authCloudDataSource.validateUsername(username)
        }

    override suspend fun recoveryPasswordSendEmail(email: String): ResponseResult<JsonObject> =
        withContext(ioDispatcher) {
            authCloudDataSource.recoveryPasswordSendEmail(RequestChangePasswordRequest(email))
        }

    override suspend fun requestChangePasswordVerify(token: String): ResponseResult<JsonObject> =

        withContext(ioDispatcher) {
            // This builds ChangePasswordWithTokenRequest from the token alone, while
            // changePassword builds the same type with the new password added.
            authCloudDataSource.verifyTokenChangePassword(ChangePasswordWithTokenRequest(token))
        }


    override suspend fun changePassword(
        token: String,
        confirmPwd: String
    ): ResponseResult<JsonObject> =
        withContext(ioDispatcher) {
            // The token and confirmPwd go together in one request.
            authCloudDataSource.changePassword(ChangePasswordWithTokenRequest(token, confirmPwd))
        }

    override suspend fun saveEmail(email: String) {
        withContext(ioDispatcher) {
            // Only local storage is written here, and no network call is made.
            authLocalDataSource.saveEmail(email)
        }
    }

    override suspend fun getEmail(): String? =
        withContext(ioDispatcher) {
            // This returns whatever the local source holds, with no fallback of its own.
            authLocalDataSource.getEmail()
        }

    override suspend fun loginFB(authTokenFB: String): ResultViewState<AuthResponse> =
        withContext(ioDispatcher) {
            // The result is converted to ResultViewState, so this method's return type differs
            // from the ResponseResult of its siblings.
            authCloudDataSource.loginFB(authTokenFB).toResultViewState()
        }

    override suspend fun registerDevice(
        registrationId: String,
        deviceId: String,
        type : String
    ): ResponseResult<DeviceResponse> =
        withContext(ioDispatcher) {
            // The three values go to the data source as separate arguments, not wrapped in a
            // request object.
            authCloudDataSource.registerDevice(registrationId, deviceId, type)
        }
}
