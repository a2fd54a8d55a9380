/*
 * Implements UserRepository by forwarding each call to UserCloudDataSource inside withContext on
 * an injected dispatcher, so the calling coroutine suspends while the network work runs there. The
 * data source's ResponseResult is returned unchanged. Only updateUser reshapes its arguments,
 * packing them into an UpdateUserRequest first.
 */
package com.norlaria.auth.impl.data.repository.impl

import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.network.datasource.UserCloudDataSource
import com.norlaria.auth.impl.data.repository.UserRepository
import com.norlaria.auth.impl.data.request.UpdateUserRequest
import com.norlaria.auth.impl.data.response.CountryResponse
import com.norlaria.auth.impl.data.response.UserResponse
import com.norlaria.network.api.result.ResponseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val userCloudDataSource: UserCloudDataSource
) : UserRepository {

    override suspend fun getCountries(): ResponseResult<List<CountryResponse>> {
        return withContext(ioDispatcher) {
            userCloudDataSource.getCountries()
        }
    }

    override suspend fun updatePassword(
        password: String,
        newPassword: String
    ): ResponseResult<JsonObject> {
        return withContext(ioDispatcher) {
            userCloudDataSource.updatePassword(password, newPassword)
        }
    }

    override suspend fun updateUser(
        country: String?, phoneWithCode: String?, gender: String?,
        username: String?, description: String?, image_profile: String?
    ): ResponseResult<UserResponse> {
        return withContext(ioDispatcher) {
            // The arguments are passed by position, so their order must match the order of
            // UpdateUserRequest's constructor parameters.
            val userRequest = UpdateUserRequest(
                country, phoneWithCode, gender, username,
                description, image_profile
            )
            userCloudDataSource.updateUser(userRequest)
        }
    }

}
