/*
 * Fetches lottery data from two API clients and turns each call into a ResponseResult: the user's
 * points, the current lottery (optionally by tier), company rankings, last winners and rules.
 * Every method takes the same path: it calls one suspend API method and wraps the body in Success,
 * or it catches a ResultException, logs it, and returns Error with its resultError. An
 * unauthorized error also clears the session held by networkCommand's sessionRepository, so any
 * rejected call logs the user out as a side effect. Only the points call uses lotteryApi; the rest
 * use lotteryApiNoAuth.
 */
package com.norlaria.awards.impl.data.networking.datasource.impl

import android.util.Log
import com.norlaria.awards.impl.data.networking.api.LotteryApi
import com.norlaria.awards.impl.data.networking.api.LotteryApiNoAuth
import com.norlaria.awards.impl.data.networking.datasource.LotteryCloudDataSource
import com.norlaria.awards.impl.data.response.B2BLotteryResponse
import com.norlaria.awards.impl.data.response.LotteryResponse
import com.norlaria.awards.impl.data.response.RuleResponse
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand

/**
 * networkCommand is used here only for its sessionRepository, which is reached after a failed
 * call.
 */
internal class LotteryCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val lotteryApi: LotteryApi,
    private val lotteryApiNoAuth: LotteryApiNoAuth
) : LotteryCloudDataSource {

    /**
     * Only ResultException is caught, so any other exception thrown by the API call reaches the
     * caller unchanged.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun getMyPoints(): ResponseResult<Int> {
        return try {
            val myPointsResponse = lotteryApi.getMyPoints()
            ResponseResult.Success(myPointsResponse.points)
        } catch (e: ResultException) {
            // The tag is null and the message is built as "code: message", so a 401 with message
            // "Unauthorized" would log "401: Unauthorized".
            Log.d(null, "${e.code}: ${e.message}")

            // Session cleanup runs only for UnauthorizedUserError, removing the user, then the
            // auth token, then the role. Every other error leaves the session untouched.
            if (e.resultError is ResultError.UnauthorizedUserError) {
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }

            // The Error is returned only after the cleanup finishes, so a caller that sees it can
            // rely on the session already being cleared.
            ResponseResult.Error(e.resultError)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun lotteryCurrent(): ResponseResult<LotteryResponse> {
        return try {
            // This call goes through the no-auth client, but an unauthorized error still clears
            // the session, just as in getMyPoints.
            val response = lotteryApiNoAuth.getLotteryCurrent()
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

    @Suppress("TooGenericExceptionCaught")
    override suspend fun lotteryCurrent(tier: Int): ResponseResult<LotteryResponse> {
        return try {
            // The tier is passed to the API as given, with no range check here.
            val response = lotteryApiNoAuth.getLotteryCurrent(tier)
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

    @Suppress("TooGenericExceptionCaught")
    override suspend fun lotteryB2BCurrent(companyId: Long): ResponseResult<B2BLotteryResponse> {
        return try {
            // The companyId is passed straight to the ranking request.
            val response = lotteryApiNoAuth.getB2BRanking(companyId)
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

    @Suppress("TooGenericExceptionCaught")
    override suspend fun lotteryB2bCurrent(
        companyId: Long,
        tier: Int
    ): ResponseResult<B2BLotteryResponse> {
        return try {
            // The company medals endpoint takes no tier, so the whole list is requested.
            val response = lotteryApiNoAuth.getB2BRanking(companyId)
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

    @Suppress("TooGenericExceptionCaught")
    override suspend fun getLastWinners(): ResponseResult<LotteryResponse> {
        return try {
            // The response uses the same LotteryResponse type as lotteryCurrent.
            val response = lotteryApiNoAuth.getLastWinners()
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

    @Suppress("TooGenericExceptionCaught")
    override suspend fun getRules(): ResponseResult<List<RuleResponse>> {
        return try {
            val response = lotteryApiNoAuth.getRules()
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
}
