/*
 * Sends the unsubscribe request through MainApi and turns the outcome into a ResponseResult. A
 * call that returns gives Success. A ResultException gives Error carrying its resultError. An
 * unauthorized error also wipes the user, token and role from the session repository held by
 * NetworkCommand. Exceptions of any other type are not caught.
 */
package com.norlaria.app.impl.data.network.datasource.impl

import android.util.Log
import com.norlaria.app.impl.data.network.api.MainApi
import com.norlaria.app.impl.data.network.datasource.MainCloudDataSource
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand

class MainCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val mainApi: MainApi
) : MainCloudDataSource {

    override suspend fun unsubscribePremium(): ResponseResult<Unit> {
        return try {
            mainApi.unsubscribePremium()
            ResponseResult.Success(Unit)
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")
            // An unauthorized response clears the stored session
            if (e.resultError is ResultError.UnauthorizedUserError) {
                // These three clears run only for UnauthorizedUserError, and in this order; any
                // other ResultError leaves the session untouched.
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }
}
