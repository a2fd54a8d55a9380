/*
 * Creates NoAuthApi and AuthApi implementations from a Retrofit instance supplied by the caller.
 * Each call builds a new proxy.
 */
package com.norlaria.auth.impl.data.network.api

import retrofit2.Retrofit

internal object ApiProvider {
    fun provideNoAuthApi(retrofit: Retrofit): NoAuthApi {
        return retrofit.create(NoAuthApi::class.java)
    }

    fun provideAuthApi(retrofit: Retrofit): AuthApi {
        return retrofit.create(AuthApi::class.java)
    }
}
