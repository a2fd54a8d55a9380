/*
 * Implements the remote trivia source on top of two Retrofit APIs: list and detail go through the
 * optional-auth API, and enrollment goes through the other. Each method makes one API call and
 * wraps the body in ResponseResult.Success. A caught ResultException becomes ResponseResult.Error
 * carrying its resultError. When that error is UnauthorizedUserError, the session in
 * NetworkCommand's sessionRepository is cleared (user, token, role) before the error is returned.
 * Exceptions other than ResultException are not caught and reach the caller.
 */
package com.norlaria.trivia.impl.data.network.datasource.impl

import android.util.Log
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.trivia.impl.data.network.api.TriviaApi
import com.norlaria.trivia.impl.data.network.api.TriviaOptionalAuthApi
import com.norlaria.trivia.impl.data.network.datasource.TriviaCloudDataSource
import com.norlaria.trivia.impl.data.response.TriviaPaginationResponse
import com.norlaria.trivia.impl.data.response.TriviaResponse

class TriviaCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val triviaApi: TriviaApi,
    private val triviaOptionalAuthApi: TriviaOptionalAuthApi
) : TriviaCloudDataSource {

    override suspend fun getTriviaList(): ResponseResult<TriviaPaginationResponse> {
        return try {
            val triviaPaginationResponse = triviaOptionalAuthApi.getTriviaList()
            ResponseResult.Success(triviaPaginationResponse)
        } catch (e: ResultException) {
            // Logs the exception's code and message with a null tag before the result is built.
            Log.d(null, "${e.code}: ${e.message}")
            // An unauthorized response clears the stored session
            if (e.resultError is ResultError.UnauthorizedUserError) {
                // The same three clearing steps repeat in every method of this class, so any
                // change to how the session is cleared must be made in all three.
                networkCommand.sessionRepository.deleteUser()
                networkCommand.sessionRepository.revokeTokenAuth()
                networkCommand.sessionRepository.deleteRole()
            }
            ResponseResult.Error(e.resultError)
        }
    }

    override suspend fun getTrivia(id: Long): ResponseResult<TriviaResponse> {
        return try {
            val triviaResponse = triviaOptionalAuthApi.getTrivia(id)
            ResponseResult.Success(triviaResponse)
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

    override suspend fun enrollTrivia(id: Long): ResponseResult<Unit> {
        return try {
            triviaApi.enrollTrivia(id)
            // Success carries Unit because the enroll endpoint returns no body.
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
