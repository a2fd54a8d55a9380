/*
 * Declares user-account calls that fetch the country list, change a password given the current
 * one, and update profile fields, each returning a ResponseResult.
 */
package com.norlaria.auth.impl.data.repository

import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.response.CountryResponse
import com.norlaria.auth.impl.data.response.UserResponse
import com.norlaria.network.api.result.ResponseResult

interface UserRepository {

    suspend fun getCountries(): ResponseResult<List<CountryResponse>>

    suspend fun updatePassword(password: String, newPassword: String): ResponseResult<JsonObject>

    /**
     * Every field defaults to null, so a caller can name only the fields it passes.
     */
    suspend fun updateUser(
        country: String? = null, phoneWithCode: String? = null,
        gender: String? = null, username: String? = null,
        description: String? = null, image_profile: String? = null
    ): ResponseResult<UserResponse>
}
