/*
 * Implements the support data source by calling SupportApi and wrapping each outcome in
 * ResponseResult. All three methods share one pattern: a successful call becomes Success, while a
 * ResultException is logged, mapped to its ResultError and returned as Error. When that error is
 * an unauthorized-user error, the stored session is cleared through networkCommand's
 * sessionRepository before returning, so later calls start signed out. Exceptions of other types
 * are not caught here and reach the caller.
 */
package com.norlaria.settings.impl.data.network.datasource.impl

import android.util.Log
import com.google.gson.JsonObject
import com.norlaria.auth.impl.data.request.OnboardRequest
import com.norlaria.base.data.utils.listIdsFormat
import com.norlaria.base.data.utils.listStringFormat
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.settings.impl.data.network.api.SupportApi
import com.norlaria.settings.impl.data.network.datasource.SupportCloudDataSource
import com.norlaria.settings.impl.data.network.request.ProblemRequest
import com.norlaria.settings.impl.data.network.response.InterestResponse

class SupportCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val supportApi: SupportApi
) : SupportCloudDataSource {


    override suspend fun sendFeedback(
        feedbackMessage: String,
        userForTest: Boolean
    ): ResponseResult<JsonObject> {
        return try {
            // userForTest is passed unchanged as the request's tester flag.
            val problemRequest = ProblemRequest(
                description = feedbackMessage,
                userForTest = userForTest,
            )
            val response = supportApi.sendFeedback(problemRequest)
            ResponseResult.Success(response)

        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // Only an unauthorized error wipes the session, removing the user, the auth token and
            // the role in that order, while other errors leave it intact.
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            // The error is still returned after the wipe, so callers see the failure and must
            // react to it themselves.
            ResponseResult.Error(e.resultError)
        }
    }

    override suspend fun getInterest(): ResponseResult<List<InterestResponse>> {
        return try {
            val response = supportApi.getCategories()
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

    override suspend fun saveInterests(request: OnboardRequest): ResponseResult<Unit> {
        return try {
            // Arguments are positional and must match onboard's field order, and the four lists
            // are flattened into strings by the shared format helpers.
            supportApi.onboard(
                request.name,
                request.lastName,
                request.birthday,
                request.cellphoneWithCode,
                request.gender,
                request.country,
                request.preferences.listStringFormat(),
                request.preferencesId.listIdsFormat(),
                request.categories.listStringFormat(),
                request.categoriesId.listIdsFormat()
            )
            // The AuthResponse from onboarding is discarded, so only success is reported.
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
    }
}
