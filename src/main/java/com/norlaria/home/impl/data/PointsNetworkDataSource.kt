/*
 * Loads points data from HomeApiService and turns a thrown ResultException into
 * ResponseResult.Error instead of propagating it, logging the error code and message first.
 */
package com.norlaria.home.impl.data

import android.util.Log
import com.norlaria.home.impl.data.raw.PointsResponseRaw
import com.norlaria.home.impl.data.request.HomeApiService
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand

class PointsNetworkDataSource(
    private val networkCommand: NetworkCommand,
    private val homeApi: HomeApiService
) : PointsDataSource {

    override suspend fun getPointsData(): ResponseResult<PointsResponseRaw?> {
        return try {
            val result = homeApi.getPointsData()
            ResponseResult.Success(result)
        } catch (ex: ResultException) {
            Log.d(null, ex.code.toString() + ": " + ex.message)
            // An unauthorized response also clears the stored user, auth token and role through
            // the session repository, so the error reaches callers with the session already
            // cleared.
            if (ex.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(ex.resultError)
        }
    }
}
