/*
 * Wraps the onboarding network calls so each returns a ResponseResult instead of throwing. A
 * success carries the API result, and a ResultException becomes an Error holding its resultError.
 * When that error is UnauthorizedUserError, the stored session is cleared through networkCommand's
 * sessionRepository before the Error is returned. Category lookup goes through onboardApi, while
 * saving interests and updating the user go through onboardAuthApi.
 */
package com.norlaria.onboarding.data.network.impl

import android.util.Log
import com.norlaria.base.data.utils.listIdsFormat
import com.norlaria.base.data.utils.listStringFormat
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.onboarding.data.network.SupportCloudDataSource
import com.norlaria.onboarding.data.network.api.OnboardApi
import com.norlaria.onboarding.data.network.api.OnboardAuthApi
import com.norlaria.onboarding.data.request.OnboardRequest
import com.norlaria.onboarding.data.request.UserRequest
import com.norlaria.onboarding.data.response.InterestResponse
import com.norlaria.onboarding.data.response.UserResponse

internal class SupportCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val onboardApi: OnboardApi,
    private val onboardAuthApi: OnboardAuthApi
) : SupportCloudDataSource {
    /**
     * Only ResultException is caught, so any other exception thrown by the API call propagates to
     * the caller.
     */
    override suspend fun getCategories(): ResponseResult<List<InterestResponse>> = try {
        ResponseResult.Success(onboardApi.getProfessionalSkills())
    } catch (e: ResultException) {
        Log.d(null, "${e.code}: ${e.message}")
        // An unauthorized reply deletes the user, revokes the token and deletes the role, in that
        // order, so the caller gets the Error with the local session already cleared.
        if (e.resultError is ResultError.UnauthorizedUserError) {
            networkCommand.sessionRepository.deleteUser()
            networkCommand.sessionRepository.revokeTokenAuth()
            networkCommand.sessionRepository.deleteRole()
        }
        ResponseResult.Error(e.resultError)
    }

    override suspend fun saveInterests(request: OnboardRequest): ResponseResult<Unit> = try {
        // Preference and category names go through listStringFormat and their ids through
        // listIdsFormat, and onboard2 receives those results instead of the raw lists.
        val auxPreferences = request.preferences.listStringFormat()
        val auxPreferencesId = request.preferencesId.listIdsFormat()
        val auxCategories = request.categories.listStringFormat()
        val auxCategoriesId = request.categoriesId.listIdsFormat()

        onboardAuthApi.onboard2(
            name = request.name,
            lastName = request.lastName,
            birthday = request.birthday,
            cellphoneWithCode = request.cellphoneWithCode,
            gender = request.gender,
            country = request.country,
            preferences = auxPreferences,
            preferencesId = auxPreferencesId,
            categories = auxCategories,
            categoriesId = auxCategoriesId,
        )
        // The value returned by onboard2 is discarded, so Success only signals that the call
        // finished without a ResultException.
        ResponseResult.Success(Unit)
    } catch (e: ResultException) {
        Log.d(null, "${e.code}: ${e.message}")
        if (e.resultError is ResultError.UnauthorizedUserError) {
            networkCommand.sessionRepository.deleteUser()
            networkCommand.sessionRepository.revokeTokenAuth()
            networkCommand.sessionRepository.deleteRole()
        }
        ResponseResult.Error(e.resultError)
    }

    override suspend fun updateUser(request: UserRequest): ResponseResult<UserResponse> = try {
        val auxPreferences = request.preferences.listStringFormat()
        val auxPreferencesId = request.preferencesId.listIdsFormat()
        val auxCategories = request.categories.listStringFormat()
        val auxCategoriesId = request.categoriesId.listIdsFormat()

        // Only the four formatted lists are sent here, and the returned UserResponse becomes the
        // Success payload.
        val response = onboardAuthApi.updateUser(
            preferences = auxPreferences,
            preferencesId = auxPreferencesId,
            categories = auxCategories,
            categoriesId = auxCategoriesId,
        )
        ResponseResult.Success(response)
    } catch (e: ResultException) {
        Log.d(null, "${e.code}: ${e.message}")
        // The session cleanup is the same as in the other two methods.
        if (e.resultError is ResultError.UnauthorizedUserError) {
            networkCommand.sessionRepository.deleteUser()
            networkCommand.sessionRepository.revokeTokenAuth()
            networkCommand.sessionRepository.deleteRole()
        }
        ResponseResult.Error(e.resultError)
    }
}
