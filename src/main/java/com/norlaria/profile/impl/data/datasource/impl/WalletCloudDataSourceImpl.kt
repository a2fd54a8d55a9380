/*
 * Calls WalletApi for transactions and wraps the reply in ResponseResult, clearing the session on
 * an unauthorized error the same way GetAchievementsCloudDataSourceImpl does.
 */
package com.norlaria.profile.impl.data.datasource.impl

import android.util.Log

import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.profile.impl.data.api.WalletApi
import com.norlaria.profile.impl.data.datasource.WalletCloudDataSource
import com.norlaria.profile.impl.data.entities.responses.WalletTransactionsPaginationResponse

class WalletCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val walletApi: WalletApi,
) : WalletCloudDataSource {

    override suspend fun getTransactions(): ResponseResult<WalletTransactionsPaginationResponse> {
        // Only ResultException is caught; other exception types propagate.
        return try {
            val response = walletApi.getTransactions()
            ResponseResult.Success(response)
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // Deletes the user, revokes the auth token and deletes the role before returning the
            // error.
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }

            // The caller still receives the original resultError, including UnauthorizedUserError.
            ResponseResult.Error(e.resultError)
        }

    }

}
