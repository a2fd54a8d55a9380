/*
 * Defines the data-source contract for authentication calls. Every result is wrapped in a
 * ResponseResult around the parsed response.
 */
package com.norlaria.auth.impl.data.network.datasource

import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.request.ChangePasswordWithTokenRequest
import com.norlaria.auth.impl.data.request.LoginRequest
import com.norlaria.auth.impl.data.request.OnboardRequest
import com.norlaria.auth.impl.data.request.PreRegisterRequest
import com.norlaria.auth.impl.data.request.RequestChangePasswordRequest
import com.norlaria.auth.impl.data.response.AuthResponse
import com.norlaria.auth.impl.data.response.DeviceResponse
import com.norlaria.auth.impl.data.response.UserResponse
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.onboarding.data.request.UserRequest

interface AuthCloudDataSource {
    /**
     * Takes the Facebook token as a plain string, while the API method takes a LoginFBRequest.
     */
    suspend fun loginFB(
        authTokenFB: String
    ): ResponseResult<AuthResponse>

    suspend fun preRegister(
        request: PreRegisterRequest
    ): ResponseResult<AuthResponse>

    suspend fun onboard(
        request: OnboardRequest
    ): ResponseResult<AuthResponse>

    suspend fun login(
        loginRequest: LoginRequest
    ): ResponseResult<AuthResponse>

    suspend fun recoveryPasswordSendEmail(
        email: RequestChangePasswordRequest
    ): ResponseResult<JsonObject>

    /**
     * changePassword and verifyTokenChangePassword both take ChangePasswordWithTokenRequest. This
     * matches the two API methods that share one path.
     */
    suspend fun changePassword(
        changePassword: ChangePasswordWithTokenRequest
    ): ResponseResult<JsonObject>

    suspend fun verifyTokenChangePassword(
        token: ChangePasswordWithTokenRequest
    ): ResponseResult<JsonObject>

    /**
     * Takes three plain strings, while the API method registers a device from a DeviceRequest
     * body.
     */
    suspend fun registerDevice(
        registrationId: String,
        deviceId: String,
        type: String
    ): ResponseResult<DeviceResponse>

    /**
     * Takes the onboarding module's UserRequest, not one of this module's request types.
     */
    suspend fun updateUser(
        userRequest: UserRequest
    ): ResponseResult<UserResponse>

    suspend fun validateUsername(
        username: String
    ): ResponseResult<JsonObject>
}
