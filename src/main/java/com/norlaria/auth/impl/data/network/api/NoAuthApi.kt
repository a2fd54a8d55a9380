/*
 * Declares Retrofit suspend endpoints for Facebook login, account creation, password login and the
 * password-reset flow. Each one posts a JSON body. The login and create calls return an
 * AuthResponse, and the reset calls return a raw JsonObject.
 */
package com.norlaria.auth.impl.data.network.api

import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.request.ChangePasswordWithTokenRequest
import com.norlaria.auth.impl.data.request.LoginFBRequest
import com.norlaria.auth.impl.data.request.LoginRequest
import com.norlaria.auth.impl.data.request.PreRegisterRequest
import com.norlaria.auth.impl.data.request.RequestChangePasswordRequest
import com.norlaria.auth.impl.data.response.AuthResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface NoAuthApi {

    @POST("auth/login/facebook/")
    suspend fun loginFB(
        @Body auth: LoginFBRequest
    ): AuthResponse

    @POST("user/create/")
    suspend fun register(
        @Body auth: PreRegisterRequest
    ): AuthResponse

    @POST("auth/request_token/")
    suspend fun login(
        @Body auth: LoginRequest
    ): AuthResponse

    @POST("auth/request_change_password/")
    suspend fun recoveryPasswordSendEmail(
        @Body email: RequestChangePasswordRequest
    ): JsonObject

    /**
     * This call and requestChangePasswordVerifyToken post the same request type to the same path.
     * Only the values the caller fills in differ.
     */
    @POST("auth/request_change_password/change/")
    suspend fun requestChangePassword(
        @Body recoveryPasswordVerify: ChangePasswordWithTokenRequest
    ): JsonObject

    @POST("auth/request_change_password/change/")
    suspend fun requestChangePasswordVerifyToken(
        @Body token: ChangePasswordWithTokenRequest
    ): JsonObject
}
