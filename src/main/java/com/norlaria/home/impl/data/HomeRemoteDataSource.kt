/*
 * Wraps each HomeApiService call so that a ResultException never escapes: a returned body becomes
 * ResponseResult.Success, while a failure is logged with its code and message and becomes
 * ResponseResult.Error carrying its ResultError. When that error is UnauthorizedUserError, the
 * stored user, auth token and role are cleared through the NetworkCommand's session repository
 * before returning, so a rejected session also ends locally. Exceptions of any other type are not
 * caught and reach the caller.
 */
package com.norlaria.home.impl.data

import android.util.Log
import com.norlaria.home.impl.data.raw.HomeResponseRaw
import com.norlaria.home.impl.data.raw.MyPositionAtRankingResponse
import com.norlaria.home.impl.data.raw.toMyPositionAtRankingResponse
import com.norlaria.home.impl.data.request.HomeApiService
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand

class HomeRemoteDataSource(
    private val networkCommand: NetworkCommand,
    private val homeApi: HomeApiService
) : HomeDataSource {
    override suspend fun fetchHomeData(): ResponseResult<HomeResponseRaw?> {
        return try {
            val result = homeApi.getHomeData()
            ResponseResult.Success(result)
        } catch (ex: ResultException) {
            Log.d(null, ex.code.toString() + ": " + ex.message)
            // Clearing runs only for UnauthorizedUserError, and other errors leave the session
            // intact. All three deletions finish before the Error is returned.
            if (ex.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(ex.resultError)
        }
    }

    override suspend fun fetchRanking(): ResponseResult<MyPositionAtRankingResponse?> {
        return try {
            val result = homeApi.getMyPositionAtRanking()
            ResponseResult.Success(result)
        } catch (ex: ResultException) {
            Log.d(null, ex.code.toString() + ": " + ex.message)
            if (ex.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(ex.resultError)
        }

    }

    override suspend fun getRankingByCompany(companyId: Long): ResponseResult<MyPositionAtRankingResponse?> {
        return try {
            // The company endpoint's response is mapped with toMyPositionAtRankingResponse, so
            // both ranking calls return the same MyPositionAtRankingResponse type.
            val result = homeApi.getMyPositionAtRankingCompany(companyId).toMyPositionAtRankingResponse()
            ResponseResult.Success(result)
        } catch (ex: ResultException) {
            Log.d(null, ex.code.toString() + ": " + ex.message)
            if (ex.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(ex.resultError)
        }
    }
}
