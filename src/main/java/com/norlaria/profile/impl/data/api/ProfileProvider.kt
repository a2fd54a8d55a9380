/*
 * Builds the profile module's Retrofit proxies; each call creates a new proxy from the given
 * Retrofit instance, whose base URL, converters and client decide how requests are sent.
 */
package com.norlaria.profile.impl.data.api

import retrofit2.Retrofit

object ProfileProvider {
    fun provideProfileApi(retrofit: Retrofit): ProfileApi {
        return retrofit.create(ProfileApi::class.java)
    }

    fun provideProfileApiNoAuth(retrofit: Retrofit): ProfileNoAuthApi {
        return retrofit.create(ProfileNoAuthApi::class.java)
    }

    fun provideAchievementsApi(retrofit: Retrofit): AchievementsApi {
        return retrofit.create(AchievementsApi::class.java)
    }

    fun provideWalletApi(retrofit: Retrofit): WalletApi {
        return retrofit.create(WalletApi::class.java)
    }
}
