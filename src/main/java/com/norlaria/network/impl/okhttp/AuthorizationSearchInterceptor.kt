/*
 * Adds a fixed Basic credential, given at construction, to every request. A blank token makes
 * every request fail with UnauthorizedUserError before it is sent, and the failure repeats because
 * the token never changes.
 */
package com.norlaria.network.impl.okhttp

import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthorizationSearchInterceptor(private val token: String) :
    Interceptor {

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        // The header is "Basic " followed by the token exactly as given; no encoding is applied
        // here.
        val newRequest =
            if (token.isBlank()) throw ResultException(resultError = ResultError.UnauthorizedUserError)
            else
                originRequest.newBuilder()
                    .addHeader(HEADER_AUTHORIZATION, "Basic $token")
                    .build()
        return chain.proceed(newRequest)
    }
}
