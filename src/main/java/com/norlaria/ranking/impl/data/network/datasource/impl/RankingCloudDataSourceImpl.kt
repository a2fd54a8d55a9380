/*
 * Fetches ranking data from the network and turns every call into a ResponseResult, so callers
 * receive Success or Error instead of a thrown ResultException. The two general-ranking calls go
 * through RankingUnauthorizedApi and translate some failures into BusinessError codes, while the
 * position, profile and company calls go through RankingApi. When one of those RankingApi calls
 * fails with UnauthorizedUserError, the session held by NetworkCommand's sessionRepository is
 * cleared before the error is returned. The methods share no state beyond the injected
 * collaborators, and only ResultException is caught, so any other exception still reaches the
 * caller.
 */
package com.norlaria.ranking.impl.data.network.datasource.impl

import android.util.Log
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.ranking.impl.data.network.api.RankingApi
import com.norlaria.ranking.impl.data.network.api.RankingUnauthorizedApi
import com.norlaria.ranking.impl.data.network.datasource.RankingCloudDataSource
import com.norlaria.ranking.impl.data.response.MyPositionAtRankingResponse
import com.norlaria.ranking.impl.data.response.NTMyRankedB2BResponse
import com.norlaria.ranking.impl.data.response.ProfileResponse
import com.norlaria.ranking.impl.data.response.RankingB2BResponse
import com.norlaria.ranking.impl.data.response.RankingPaginationResponse
import org.json.JSONObject

/**
 * Wraps both API interfaces behind RankingCloudDataSource; networkCommand is used only for its
 * sessionRepository, and only by the methods that call rankingApi.
 */
class RankingCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val rankingApi: RankingApi,
    private val rankingUnauthorizedApi: RankingUnauthorizedApi,
): RankingCloudDataSource {

    /**
     * Loads the first ranking page without authentication; a ResultException becomes an Error,
     * with UnauthorizedUserError mapped to INVALID_CREDENTIALS and a BadRequest possibly mapped to
     * EMAIL_EXIST.
     */
    override suspend fun getRanking(): ResponseResult<RankingPaginationResponse> {
        return try {
            val response = rankingUnauthorizedApi.getRanking()
            ResponseResult.Success(response)
        } catch (exception: ResultException) {
            // Logs the status code and message with a null tag before mapping, so each failure
            // leaves a debug line whichever branch follows.
            Log.d(null, "${exception.code}: ${exception.message}")
            when (exception.resultError) {
                is ResultError.UnauthorizedUserError -> {
                    ResponseResult.Error(ResultError.BusinessError("INVALID_CREDENTIALS"))
                }
                is ResultError.BadRequest -> {
                    // A BadRequest whose body is null skips parsing and returns the original
                    // error.
                    if (exception.body != null) {
                        try {
                            // The body is read as a JSON object keyed by field name; for example
                            // {"email":["x"]} has an email array of length 1 and yields
                            // EMAIL_EXIST, while {"email":[]} returns the BadRequest unchanged.
                            val errors = JSONObject(exception.body.string())
                            if (errors.getJSONArray("email").length() > 0) {
                                ResponseResult.Error(ResultError.BusinessError("EMAIL_EXIST"))
                            } else {
                                ResponseResult.Error(exception.resultError)
                            }
                        } catch (parseException: Exception) {
                            ResponseResult.Error(exception.resultError)
                        }
                    } else {
                        ResponseResult.Error(exception.resultError)
                    }
                }
                else -> {
                    ResponseResult.Error(exception.resultError)
                }
            }
        }
    }

    /**
     * Same request style and error mapping as getRanking, but passes the caller's limit and a
     * nullable offset straight to the API for the next page.
     */
    override suspend fun getRankingMore(limit: Int, offset: Int?): ResponseResult<RankingPaginationResponse> {
        return try {
            val response = rankingUnauthorizedApi.getRankingMore(limit, offset)
            ResponseResult.Success(response)
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")
            when (exception.resultError) {
                is ResultError.UnauthorizedUserError -> {
                    ResponseResult.Error(ResultError.BusinessError("INVALID_CREDENTIALS"))
                }
                is ResultError.BadRequest -> {
                    if (exception.body != null) {
                        try {
                            val errors = JSONObject(exception.body.string())
                            if (errors.getJSONArray("email").length() > 0) {
                                ResponseResult.Error(ResultError.BusinessError("EMAIL_EXIST"))
                            } else {
                                ResponseResult.Error(exception.resultError)
                            }
                        } catch (parseException: Exception) {
                            ResponseResult.Error(exception.resultError)
                        }
                    } else {
                        ResponseResult.Error(exception.resultError)
                    }
                }
                else -> {
                    ResponseResult.Error(exception.resultError)
                }
            }
        }
    }

    /**
     * Uses the authenticated API; no error is translated into a BusinessError here, the
     * ResultError is passed through as is.
     */
    override suspend fun getMyPositionAtRanking(): ResponseResult<MyPositionAtRankingResponse> {
        return try {
            val response = rankingApi.getMyPositionAtRanking()
            ResponseResult.Success(response)
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")
            when (exception.resultError) {
                is ResultError.UnauthorizedUserError -> {
                    // On UnauthorizedUserError the stored user, auth token and role are removed in
                    // that order before the same error is returned, so the caller sees the
                    // unauthorized error with the local session already cleared.
                    networkCommand.sessionRepository.deleteUser()
                    networkCommand.sessionRepository.revokeTokenAuth()
                    networkCommand.sessionRepository.deleteRole()
                    ResponseResult.Error(exception.resultError)
                }
                else -> {
                    ResponseResult.Error(exception.resultError)
                }
            }
        }
    }

    /**
     * Loads the profile for the given country code, with the same session-clearing rule on
     * UnauthorizedUserError as getMyPositionAtRanking.
     */
    override suspend fun getProfile(countryCode: String): ResponseResult<ProfileResponse> {
        return try {
            val response = rankingApi.getProfile(countryCode)
            ResponseResult.Success(response)
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")
            when (exception.resultError) {
                is ResultError.UnauthorizedUserError -> {
                    networkCommand.sessionRepository.deleteUser()
                    networkCommand.sessionRepository.revokeTokenAuth()
                    networkCommand.sessionRepository.deleteRole()
                    ResponseResult.Error(exception.resultError)
                }
                else -> {
                    ResponseResult.Error(exception.resultError)
                }
            }
        }
    }

    /**
     * Loads the first ranking page of one company by id; errors follow the same session-clearing
     * pattern.
     */
    override suspend fun getRankingCompany(companyId: Long): ResponseResult<RankingB2BResponse> {
        return try {
            val response = rankingApi.getRankingCompany(companyId)
            ResponseResult.Success(response)
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")
            when (exception.resultError) {
                is ResultError.UnauthorizedUserError -> {
                    networkCommand.sessionRepository.deleteUser()
                    networkCommand.sessionRepository.revokeTokenAuth()
                    networkCommand.sessionRepository.deleteRole()
                    ResponseResult.Error(exception.resultError)
                }
                else -> {
                    ResponseResult.Error(exception.resultError)
                }
            }
        }
    }

    override suspend fun getRankingMoreCompany(companyId: Long, offset: Int?): ResponseResult<RankingB2BResponse> {
        return try {
            // The page size is fixed at 10 here, unlike getRankingMore, which takes its limit from
            // the caller; offset may be null and is forwarded unchanged.
            val response = rankingApi.getRankingMoreCompany(companyId, 10, offset)
            ResponseResult.Success(response)
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")
            when (exception.resultError) {
                is ResultError.UnauthorizedUserError -> {
                    networkCommand.sessionRepository.deleteUser()
                    networkCommand.sessionRepository.revokeTokenAuth()
                    networkCommand.sessionRepository.deleteRole()
                    ResponseResult.Error(exception.resultError)
                }
                else -> {
                    ResponseResult.Error(exception.resultError)
                }
            }
        }
    }

    /**
     * Fetches the user's own position within a company ranking; an unauthorized failure clears the
     * session just as the other authenticated calls do.
     */
    override suspend fun getMyPositionAtRankingCompany(companyId: Long): ResponseResult<NTMyRankedB2BResponse> {
        return try {
            val response = rankingApi.getMyPositionAtRankingCompany(companyId)
            ResponseResult.Success(response)
        } catch (exception: ResultException) {
            Log.d(null, "${exception.code}: ${exception.message}")
            when (exception.resultError) {
                is ResultError.UnauthorizedUserError -> {
                    networkCommand.sessionRepository.deleteUser()
                    networkCommand.sessionRepository.revokeTokenAuth()
                    networkCommand.sessionRepository.deleteRole()
                    ResponseResult.Error(exception.resultError)
                }
                else -> {
                    ResponseResult.Error(exception.resultError)
                }
            }
        }
    }
}
