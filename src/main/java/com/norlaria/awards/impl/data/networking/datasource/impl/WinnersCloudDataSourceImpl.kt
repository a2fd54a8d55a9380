/*
 * Fetches a page of lotteries through WinnersApi and wraps the outcome in a ResponseResult, so a
 * ResultException never reaches the caller. On an unauthorized error it first clears the stored
 * user, token and role through the session repository held by NetworkCommand, and then returns the
 * error.
 */
package com.norlaria.awards.impl.data.networking.datasource.impl

import android.util.Log
import com.norlaria.awards.impl.data.networking.api.WinnersApi
import com.norlaria.awards.impl.data.networking.datasource.WinnersCloudDataSource
import com.norlaria.awards.impl.data.response.WinnersResponse
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand

internal class WinnersCloudDataSourceImpl constructor(
    private val networkCommand: NetworkCommand,
    private val winnersApi: WinnersApi
) : WinnersCloudDataSource {

    override suspend fun getAllLotteries(limit: Int, offset: Int?): ResponseResult<WinnersResponse> {
        // Only ResultException is caught here. Any other exception thrown by the API call
        // propagates to the caller unchanged.
        return try {
            val response = winnersApi.getAllLotteries(
                limit = limit,
                offset = offset
            )
            ResponseResult.Success(response)

        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // An unauthorized response invalidates the stored session
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }
}
