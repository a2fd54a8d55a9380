/*
 * Adds the session token to every request as an Authorization header of the form "Token <value>".
 * The token is read from SessionRepository on each call, so a newly stored or revoked token takes
 * effect on the next request.
 */
package com.norlaria.network.impl.okhttp

import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.session.impl.repository.SessionRepository
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthorizationInterceptor(private val sessionRepository: SessionRepository) :
    Interceptor {

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val tokenOfuscate = sessionRepository.getTokenAuth()
        // Without a token the request is never sent. HandleErrorInterceptor rethrows this
        // ResultException unchanged.
        if(tokenOfuscate.isNullOrBlank()) throw ResultException(resultError = ResultError.UnauthorizedUserError)

        val newRequest = originRequest.newBuilder()
            .addHeader(HEADER_AUTHORIZATION, "Token $tokenOfuscate")
            .build()
        return chain.proceed(newRequest)
    }
}
