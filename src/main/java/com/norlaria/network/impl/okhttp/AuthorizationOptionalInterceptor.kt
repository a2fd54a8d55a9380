/*
 * Adds the session token as "Token <value>" when SessionRepository holds a non-blank one;
 * otherwise the request is sent without an Authorization header.
 */
package com.norlaria.network.impl.okhttp

import com.norlaria.session.impl.repository.SessionRepository
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthorizationOptionalInterceptor(private val sessionRepository: SessionRepository) :
    Interceptor {

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val tokenOfuscate = sessionRepository.getTokenAuth()
        // Unlike AuthorizationInterceptor, a missing or blank token never throws. The request is
        // rebuilt unchanged and goes out anonymous.
        val newRequest =
            if (tokenOfuscate.isNullOrBlank()) originRequest.newBuilder().build()
            else
                originRequest.newBuilder()
                    .addHeader(HEADER_AUTHORIZATION, "Token $tokenOfuscate")
                    .build()
        return chain.proceed(newRequest)
    }
}
