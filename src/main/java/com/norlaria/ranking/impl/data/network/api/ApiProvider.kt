/*
 * Builds Retrofit proxies for the authorized and unauthorized ranking endpoint interfaces from a
 * caller-supplied Retrofit instance.
 */
package com.norlaria.ranking.impl.data.network.api

import retrofit2.Retrofit

internal object ApiProvider {

    fun provideRankingApi(retrofit: Retrofit): RankingApi {
        return retrofit.create(RankingApi::class.java)
    }

    fun provideRankingUnauthorizedApi(retrofit: Retrofit): RankingUnauthorizedApi {
        return retrofit.create(RankingUnauthorizedApi::class.java)
    }
}
