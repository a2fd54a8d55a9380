/*
 * Adds a fixed Bearer token, given at construction, as the Authorization header of every request.
 */
package com.norlaria.network.impl.okhttp

import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthorizationVimeoInterceptor(private val token: String) :
    Interceptor {

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        // A blank token fails every request with UnauthorizedUserError before it is sent.
        // HandleErrorInterceptor rethrows that exception unchanged.
        val newRequest =
            if (token.isBlank()) throw ResultException(resultError = ResultError.UnauthorizedUserError)
            else
                originRequest.newBuilder()
                    .addHeader(HEADER_AUTHORIZATION, "Bearer $token")
                    .build()
        return chain.proceed(newRequest)
    }
}
