/*
 * Wraps each LandingApi call for specializations and courses in one pattern: call the endpoint and
 * wrap its JsonObject in ResponseResult.Success, or catch a ResultException, log its code and
 * message, and return ResponseResult.Error carrying the same resultError. An UnauthorizedUserError
 * also clears the stored session (user, token auth, role) before the error is returned, so callers
 * get the error and a logged-out state together. Exceptions other than ResultException are not
 * caught and reach the caller.
 */
package com.norlaria.landing.data.datasource.network

import android.util.Log
import com.google.gson.JsonObject
import com.norlaria.landing.data.datasource.network.api.LandingApi
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand

/**
 * Holds no state of its own; every method delegates to landingApi and uses networkCommand only as
 * the receiver for session cleanup.
 */
class LandingNetworkDataSource(
    private val networkCommand: NetworkCommand,
    private val landingApi: LandingApi
) {

    /**
     * Takes slug before countryCode but passes them to the API in the reverse order, countryCode
     * first; keep that order when editing the call.
     */
    suspend fun getSpecializationDetail(
        slug: String, countryCode: String
    ): ResponseResult<JsonObject> {
        // Making networkCommand the receiver is what lets sessionRepository be referenced
        // unqualified inside the catch.
        with(networkCommand) {
            return try {
                ResponseResult.Success(landingApi.getSpecializationDetail(countryCode, slug))
            } catch (exception: ResultException) {
                // Logs at debug level with a null tag before branching, so every caught failure is
                // logged, unauthorized ones included.
                Log.d(null, "${exception.code}: ${exception.message}")
                // Only UnauthorizedUserError triggers cleanup; the empty else branch leaves every
                // other error without side effects.
                when (exception.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {}
                }
                // The original resultError is returned unchanged, so callers can still detect the
                // unauthorized case after the session has been cleared.
                ResponseResult.Error(exception.resultError)
            }
        }
    }

    /**
     * Same flow as getSpecializationDetail, keyed by id instead of slug; id is passed second,
     * after countryCode.
     */
    suspend fun getSpecializationReviews(
        id: String, countryCode: String
    ): ResponseResult<JsonObject> {
        with(networkCommand) {
            return try {
                ResponseResult.Success(landingApi.getSpecializationReviews(countryCode, id))
            } catch (exception: ResultException) {
                Log.d(null, "${exception.code}: ${exception.message}")
                when (exception.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {}
                }
                ResponseResult.Error(exception.resultError)
            }
        }
    }

    /**
     * Course counterpart of getSpecializationDetail, with the same slug and countryCode
     * reordering.
     */
    suspend fun getCourseDetail(
        slug: String, countryCode: String
    ): ResponseResult<JsonObject> {
        with(networkCommand) {
            return try {
                ResponseResult.Success(landingApi.getCourseDetail(countryCode, slug))
            } catch (exception: ResultException) {
                Log.d(null, "${exception.code}: ${exception.message}")
                when (exception.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {}
                }
                ResponseResult.Error(exception.resultError)
            }
        }
    }

    /**
     * Course counterpart of getSpecializationReviews, again passing countryCode first and id
     * second.
     */
    suspend fun getCourseReviews(
        id: String, countryCode: String
    ): ResponseResult<JsonObject> {
        with(networkCommand) {
            return try {
                ResponseResult.Success(landingApi.getCourseReviews(countryCode, id))
            } catch (exception: ResultException) {
                Log.d(null, "${exception.code}: ${exception.message}")
                when (exception.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {}
                }
                ResponseResult.Error(exception.resultError)
            }
        }
    }

    /**
     * Enrollment takes only an id, with no country code; an unauthorized response here also clears
     * the local session.
     */
    suspend fun enrollSpecialization(
        id: String,
    ): ResponseResult<JsonObject> {
        with(networkCommand) {
            return try {
                ResponseResult.Success(landingApi.enrollSpecialization(id))
            } catch (exception: ResultException) {
                Log.d(null, "${exception.code}: ${exception.message}")
                when (exception.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {}
                }
                ResponseResult.Error(exception.resultError)
            }
        }
    }

    /**
     * Course counterpart of enrollSpecialization; a Success wraps whatever JsonObject the API
     * returns.
     */
    suspend fun enrollCourse(
        id: String,
    ): ResponseResult<JsonObject> {
        with(networkCommand) {
            return try {
                ResponseResult.Success(landingApi.enrollCourse(id))
            } catch (exception: ResultException) {
                Log.d(null, "${exception.code}: ${exception.message}")
                when (exception.resultError) {
                    is ResultError.UnauthorizedUserError -> {
                        sessionRepository.deleteUser()
                        sessionRepository.revokeTokenAuth()
                        sessionRepository.deleteRole()
                    }
                    else -> {}
                }
                ResponseResult.Error(exception.resultError)
            }
        }
    }
}
