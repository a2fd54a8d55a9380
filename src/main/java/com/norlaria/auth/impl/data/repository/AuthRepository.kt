/*
 * Declares the suspend operations behind sign-up, login and password recovery: pre-registration,
 * onboarding profile, user preferences, device registration, username checks and token-based
 * password change, plus saving and reading an email. Most calls return a ResponseResult, and
 * loginFB returns a ResultViewState instead.
 */
package com.norlaria.auth.impl.data.repository

import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.response.AuthResponse
import com.norlaria.auth.impl.data.response.DeviceResponse
import com.norlaria.auth.impl.data.response.UserResponse
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult

interface AuthRepository {

    suspend fun preRegister(email: String, pwd: String, role: String): ResponseResult<AuthResponse>

    /**
     * Each list of names comes with a list of ids.
     */
    suspend fun registerOnboard(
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
        categoriesId: List<Int>,
    ): ResponseResult<AuthResponse>

    suspend fun updateUser(
        preferences: List<String>,
        preferencesId: List<Int>,
    ): ResponseResult<UserResponse>

    suspend fun login(email: String, pwd: String): ResponseResult<AuthResponse>

    suspend fun recoveryPasswordSendEmail(email: String): ResponseResult<JsonObject>

    suspend fun registerDevice(registrationId: String, deviceId: String, type: String): ResponseResult<DeviceResponse>

    suspend fun validateUsername(username: String): ResponseResult<JsonObject>

    suspend fun loginFB(authTokenFB: String): ResultViewState<AuthResponse>

    /**
     * These two have no result wrapper, and getEmail may return null.
     */
    suspend fun saveEmail(email: String)
    suspend fun getEmail(): String?
    suspend fun requestChangePasswordVerify(token: String): ResponseResult<JsonObject>

    suspend fun changePassword(token: String, confirmPwd: String): ResponseResult<JsonObject>
}
