/*
 * Runs a blocking service call and returns a ResponseResult, so callers get Success or Error
 * instead of a thrown ResultException. execute is meant for calls that carry a session, and an
 * unauthorized error there also clears the stored user, token and role. executeNoAuth is meant for
 * calls made without a session; it maps some errors to business codes and leaves session data
 * alone.
 */
package com.norlaria.network.api.util

import android.util.Log
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.session.impl.repository.SessionRepository
import org.json.JSONObject

class NetworkCommand(
    val sessionRepository: SessionRepository
) {
    /**
     * Only ResultException is caught, so any other exception thrown by service reaches the caller.
     */
    fun <T> execute(tag: String? = null, service: () -> T): ResponseResult<T> {
        return try {
            val result = service()
            ResponseResult.Success(result)
        } catch (e: ResultException) {
            Log.d(tag, "${e.code}: ${e.message}")
            // An unauthorized error ends the session here: user, token and role are all removed
            // before the error is returned.
            if (e.resultError is ResultError.UnauthorizedUserError) {
                sessionRepository.deleteUser()
                sessionRepository.revokeTokenAuth()
                sessionRepository.deleteRole()

            }
            ResponseResult.Error(e.resultError)
        }
    }


    fun <T> executeNoAuth(tag: String? = null, service: () -> T): ResponseResult<T> {
        return try {
            val result = service()
            ResponseResult.Success(result)
        } catch (e: ResultException) {
            Log.d(tag, "${e.code}: ${e.message}")
            // Unauthorized becomes the business code INVALID_CREDENTIALS, and unlike execute no
            // session data is touched.
            when {
                e.resultError is ResultError.UnauthorizedUserError ->
                    ResponseResult.Error(
                        ResultError.BusinessError("INVALID_CREDENTIALS")
                    )
                // A BadRequest whose JSON body has a non-empty email array becomes EMAIL_EXIST. A
                // null body, unparsable JSON or a missing email key falls back to the original
                // BadRequest, because getJSONArray throws and the catch returns it.
                e.resultError is ResultError.BadRequest -> {
                    val errorBody = e.body
                    if (errorBody != null) {
                        try {
                            val jsonObject = JSONObject(errorBody.string())
                            if (jsonObject.getJSONArray("email").length() > 0) {
                                ResponseResult.Error(
                                    ResultError.BusinessError("EMAIL_EXIST")
                                )
                            } else {
                                ResponseResult.Error(e.resultError)
                            }
                        } catch (ex: Exception) {
                            ResponseResult.Error(e.resultError)
                        }
                    } else {
                        ResponseResult.Error(e.resultError)
                    }
                }
                else ->
                    ResponseResult.Error(e.resultError)
            }
        }
    }

    companion object {
        const val START = "start"
    }
}
