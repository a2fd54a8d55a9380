/*
 * Implements the onboarding remote contract by calling the Retrofit services and wrapping each
 * outcome in a ResponseResult. Every method calls the API and returns Success with the body, or
 * catches a ResultException, logs its code and message, and returns Error with its resultError. On
 * an unauthorized-user error, the stored user, auth token and role are cleared through the session
 * repository before returning. Onboard and updateUser first pass their list fields through
 * listStringFormat and listIdsFormat.
 */
package com.norlaria.onboarding.data.network.impl

import android.util.Log
import com.norlaria.base.data.utils.listIdsFormat
import com.norlaria.base.data.utils.listStringFormat
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.onboarding.data.network.OnboardCloudDataStore
import com.norlaria.onboarding.data.network.api.OnboardApi
import com.norlaria.onboarding.data.network.api.OnboardAuthApi
import com.norlaria.onboarding.data.request.OnboardRequest
import com.norlaria.onboarding.data.request.UserRequest
import com.norlaria.onboarding.data.response.AuthResponse
import com.norlaria.onboarding.data.response.CategoryResponse
import com.norlaria.onboarding.data.response.CountryResponse
import com.norlaria.onboarding.data.response.InterestResponse
import com.norlaria.onboarding.data.response.UserResponse

/**
 * Lookups go through onboardApi, while onboard and updateUser use onboardAuthApi; networkCommand
 * is used only for its sessionRepository when clearing a rejected session.
 */
class OnboardCloudDataSourceImpl constructor(
    private val networkCommand: NetworkCommand,
    private val onboardApi: OnboardApi,
    private val onboardAuthApi: OnboardAuthApi
) : OnboardCloudDataStore {

    /**
     * Only ResultException is caught; any other exception from the call reaches the caller instead
     * of becoming an Error.
     */
    override suspend fun getMyCountry(): ResponseResult<CountryResponse> = try {
        val response = onboardApi.getMyCountry()
        ResponseResult.Success(response)
    } catch (e: ResultException) {
        // Logging runs for every caught failure, before the session check, so it is recorded
        // whether or not the session is then cleared.
        Log.d(null, "${e.code}: ${e.message}")
        // Only an unauthorized-user error clears the session; any other ResultError is returned
        // with the stored session left intact.
        if (e.resultError is ResultError.UnauthorizedUserError) {
            networkCommand.sessionRepository.deleteUser()
            networkCommand.sessionRepository.revokeTokenAuth()
            networkCommand.sessionRepository.deleteRole()
        }
        // The Error carries the exception's resultError unchanged, so callers see the same error
        // that drove the session check.
        ResponseResult.Error(e.resultError)
    }

    /**
     * Same success, logging and session-clearing path as getMyCountry; only the endpoint and
     * payload type differ.
     */
    override suspend fun getCategories(): ResponseResult<List<CategoryResponse>> = try {
        val response = onboardApi.getCategories()
        ResponseResult.Success(response)
    } catch (e: ResultException) {
        Log.d(null, "${e.code}: ${e.message}")
        if (e.resultError is ResultError.UnauthorizedUserError) {
            networkCommand.sessionRepository.deleteUser()
            networkCommand.sessionRepository.revokeTokenAuth()
            networkCommand.sessionRepository.deleteRole()
        }
        ResponseResult.Error(e.resultError)
    }

    override suspend fun getProfessionalSkills(): ResponseResult<List<InterestResponse>> = try {
        val response = onboardApi.getProfessionalSkills()
        ResponseResult.Success(response)
    } catch (e: ResultException) {
        Log.d(null, "${e.code}: ${e.message}")
        if (e.resultError is ResultError.UnauthorizedUserError) {
            networkCommand.sessionRepository.deleteUser()
            networkCommand.sessionRepository.revokeTokenAuth()
            networkCommand.sessionRepository.deleteRole()
        }
        ResponseResult.Error(e.resultError)
    }

    override suspend fun onboard(request: OnboardRequest): ResponseResult<AuthResponse> = try {
        // Names go through listStringFormat and ids through listIdsFormat, so names and ids stay
        // separate, parallel arguments.
        val preferences = request.preferences.listStringFormat()
        val preferencesId = request.preferencesId.listIdsFormat()
        val categories = request.categories.listStringFormat()
        val categoriesId = request.categoriesId.listIdsFormat()

        // Arguments are positional, so this order must match the parameter order of onboard in
        // OnboardAuthApi.
        val response = onboardAuthApi.onboard(
            request.name, request.lastName,
            request.username, request.birthday,
            request.cellphoneWithCode, request.gender,
            request.country, request.language,
            preferences, preferencesId,
            categories, categoriesId
        )
        ResponseResult.Success(response)
    } catch (e: ResultException) {
        Log.d(null, "${e.code}: ${e.message}")
        if (e.resultError is ResultError.UnauthorizedUserError) {
            networkCommand.sessionRepository.deleteUser()
            networkCommand.sessionRepository.revokeTokenAuth()
            networkCommand.sessionRepository.deleteRole()
        }
        ResponseResult.Error(e.resultError)
    }

    /**
     * Only the four interest fields of userRequest are sent, and the result is the updated user
     * rather than an auth response.
     */
    override suspend fun updateUser(userRequest: UserRequest): ResponseResult<UserResponse> = try {
        val preferences = userRequest.preferences.listStringFormat()
        val preferencesId = userRequest.preferencesId.listIdsFormat()
        val categories = userRequest.categories.listStringFormat()
        val categoriesId = userRequest.categoriesId.listIdsFormat()

        val response = onboardAuthApi.updateUser(
            preferences, preferencesId,
            categories, categoriesId
        )
        ResponseResult.Success(response)
    } catch (e: ResultException) {
        Log.d(null, "${e.code}: ${e.message}")
        if (e.resultError is ResultError.UnauthorizedUserError) {
            networkCommand.sessionRepository.deleteUser()
            networkCommand.sessionRepository.revokeTokenAuth()
            networkCommand.sessionRepository.deleteRole()
        }
        ResponseResult.Error(e.resultError)
    }
}
