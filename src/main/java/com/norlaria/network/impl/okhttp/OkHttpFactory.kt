/*
 * Builds one OkHttpClient per authentication mode. All clients share the interceptor instances
 * passed in and the same 60-second connect, read and write timeouts, with caching off.
 * HandleErrorInterceptor is always added first, which makes it the outermost application
 * interceptor: it sees exceptions from the auth interceptors and every response after them. Each
 * call builds a new client with its own connection pool, so the returned client is worth keeping.
 */
package com.norlaria.network.impl.okhttp

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

class OkHttpFactory(
    context: Context,
    private val handleErrorInterceptor: HandleErrorInterceptor,
    private val authorizationInterceptor: AuthorizationInterceptor,
    private val vimeoInterceptor: AuthorizationVimeoInterceptor,
    private val searchInterceptor: AuthorizationSearchInterceptor,
    private val authorizationOptionalInterceptor: AuthorizationOptionalInterceptor
) {
    /**
     * One ChuckerInterceptor is shared by every client that includes it; getClientForVimeo leaves
     * it out.
     */
    private val chuckerInterceptor = ChuckerInterceptor.Builder(context).build()
    /**
     * No Authorization header is added; requests go out as the caller built them.
     */
    fun getClientNoAuth(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(handleErrorInterceptor)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(chuckerInterceptor)
            .connectTimeout(RETROFIT_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(RETROFIT_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(RETROFIT_TIME_OUT, TimeUnit.SECONDS)
            .cache(null)
            .build()
    }

    /**
     * The optional auth interceptor runs before Chucker, so the captured request includes the
     * Authorization header whenever one was added.
     */
    fun getClientAuthOptional(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(handleErrorInterceptor)
            .addInterceptor(authorizationOptionalInterceptor)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .addInterceptor(chuckerInterceptor)
            .connectTimeout(RETROFIT_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(RETROFIT_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(RETROFIT_TIME_OUT, TimeUnit.SECONDS)
            .cache(null)
            .build()
    }

    /**
     * Here Chucker is added before the logging interceptor, the reverse of the no-auth and
     * optional clients. With logging at NONE the order has no visible effect.
     */
    fun getClientAuth(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(handleErrorInterceptor)
            .addInterceptor(authorizationInterceptor)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .connectTimeout(RETROFIT_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(RETROFIT_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(RETROFIT_TIME_OUT, TimeUnit.SECONDS)
            .cache(null)
            .build()
    }

    /**
     * This client omits Chucker, so its traffic is not captured there.
     */
    fun getClientForVimeo(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(handleErrorInterceptor)
            .addInterceptor(vimeoInterceptor)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .connectTimeout(RETROFIT_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(RETROFIT_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(RETROFIT_TIME_OUT, TimeUnit.SECONDS)
            .cache(null)
            .build()
    }

    /**
     * Same layout as getClientAuth, but with the fixed Basic credential instead of the session
     * token.
     */
    fun getClientForSearch(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(handleErrorInterceptor)
            .addInterceptor(searchInterceptor)
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .connectTimeout(RETROFIT_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(RETROFIT_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(RETROFIT_TIME_OUT, TimeUnit.SECONDS)
            .cache(null)
            .build()
    }

    companion object {
        /**
         * Used in seconds through TimeUnit.SECONDS, and applied separately to connect, read and
         * write.
         */
        private const val RETROFIT_TIME_OUT = 60L
    }
}
