/*
 * Supplies user data for the auth layer: a country list parsed from a bundled raw JSON resource
 * with Peru moved to the front, and password and profile updates sent through authApi. Both update
 * calls catch ResultException and return it as ResponseResult.Error instead of throwing. When that
 * error is an unauthorized-user error, they first clear the stored user, token and role through
 * networkCommand's session repository, so the caller gets the error only after the session is
 * gone. On success they wrap the API response unchanged.
 */
package com.norlaria.auth.impl.data.network.datasource.impl

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.norlaria.auth.impl.data.network.api.AuthApi
import com.norlaria.auth.impl.data.network.datasource.UserCloudDataSource
import com.norlaria.auth.impl.data.request.UpdatePasswordRequest
import com.norlaria.auth.impl.data.request.UpdateUserRequest
import com.norlaria.auth.impl.data.response.CountryResponse
import com.norlaria.auth.impl.data.response.UserResponse
import com.norlaria.network.R
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type

internal class UserCloudDataSourceImpl(
    private val context: Context,
    private val networkCommand: NetworkCommand,
    private val authApi: AuthApi
) : UserCloudDataSource{

    @SuppressLint("LongLogTag")
    override suspend fun getCountries(): ResponseResult<List<CountryResponse>> {
        val inputStream = context.resources.openRawResource(R.raw.countries)
        val bufferReader = BufferedReader(InputStreamReader(inputStream))
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds CountryResponse objects instead of generic maps.
        val type: Type = object : TypeToken<ArrayList<CountryResponse>>() {}.type
        val countries: List<CountryResponse> = bufferReader.use { reader ->
            gson.fromJson(
                reader,
                type
            )
        }
        // Move Peru to the top of the list
        val indexOfPeru = countries.indexOfFirst { it.name.equals("Perú", true) }
        // Copied to a mutable list so the match can be moved; for parsed order [A, Perú, B] the
        // result becomes [Perú, A, B].
        val mutableCountries = countries.toMutableList()
        // The name test ignores case but not the accent, so a plain "Peru" is not found and the
        // list keeps its parsed order.
        if (indexOfPeru != -1) {
            val perujson = mutableCountries.removeAt(indexOfPeru)
            mutableCountries.add(0, perujson)
        }
        mutableCountries.forEach { Log.d("COUNTRIES", it.toString()) }
        return ResponseResult.Success(data = mutableCountries)
    }

    @SuppressLint("LongLogTag")
    override suspend fun updatePassword(
        oldPassword: String,
        newPassword: String
    ): ResponseResult<JsonObject> {
        return try {
            ResponseResult.Success(
                data = authApi.updatePassword(
                    updatePasswordRequest = UpdatePasswordRequest(
                        newPassword = newPassword,
                        oldPassword = oldPassword
                    )
                )
            )
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // Only an unauthorized-user error clears the session; any other error is returned with
            // the stored data left as it was.
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            return ResponseResult.Error(resultError = e.resultError)
        }
    }

    @SuppressLint("LongLogTag")
    override suspend fun updateUser(updateUserRequest: UpdateUserRequest): ResponseResult<UserResponse> =
        try {
            // The request's fields are passed one by one, so a field added to UpdateUserRequest is
            // not sent unless it is added here too.
            val userResponse = authApi.updateUser(
                country = updateUserRequest.country,
                phoneWithCode = updateUserRequest.phoneWithCode,
                gender = updateUserRequest.gender,
                username = updateUserRequest.username,
                description = updateUserRequest.description
            )
            ResponseResult.Success(data = userResponse)
        } catch (e: ResultException) {
            Log.d(TAG_UPDATE_USER, "${e.code}: ${e.message}")
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }

    companion object {
        private val TAG = UserCloudDataSourceImpl::class.java.simpleName
        /**
         * Built from TAG, giving "UserCloudDataSourceImpl.UpdateUser".
         */
        private val TAG_UPDATE_USER = "$TAG.UpdateUser"
    }

}
