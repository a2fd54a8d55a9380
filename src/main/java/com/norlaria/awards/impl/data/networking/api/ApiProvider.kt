/*
 * Turns a caller-supplied Retrofit instance into implementations of the three endpoint interfaces,
 * building a new proxy on every call, so reuse is up to callers.
 */
package com.norlaria.awards.impl.data.networking.api

import retrofit2.Retrofit

internal object ApiProvider {

    fun provideLotteryApi(retrofit: Retrofit): LotteryApi {
        return retrofit.create(LotteryApi::class.java)
    }

    fun provideLotteryNoAuthApi(retrofit: Retrofit): LotteryApiNoAuth {
        return retrofit.create(LotteryApiNoAuth::class.java)
    }

    fun provideWinnersApi(retrofit: Retrofit): WinnersApi {
        return retrofit.create(WinnersApi::class.java)
    }
}
