/*
 * Defines the data-source contract for user calls: fetching countries, updating the profile and
 * changing the password. Each result is wrapped in a ResponseResult.
 */
package com.norlaria.auth.impl.data.network.datasource

import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.request.UpdateUserRequest
import com.norlaria.auth.impl.data.response.CountryResponse
import com.norlaria.auth.impl.data.response.UserResponse
import com.norlaria.network.api.result.ResponseResult

interface UserCloudDataSource {
    suspend fun getCountries(): ResponseResult<List<CountryResponse>>

    suspend fun updateUser(
        updateUserRequest: UpdateUserRequest
    ): ResponseResult<UserResponse>

    /**
     * Takes the old and new password as plain strings. The API method sends them in an
     * UpdatePasswordRequest body.
     */
    suspend fun updatePassword(
        oldPassword: String,
        newPassword: String
    ): ResponseResult<JsonObject>
}
