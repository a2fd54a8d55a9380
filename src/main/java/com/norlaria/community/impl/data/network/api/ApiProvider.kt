/*
 * Turns a caller-configured Retrofit into SocialApi and SocialUnAthorizedApi proxies, both
 * resolving paths against its base URL.
 */
package com.norlaria.community.impl.data.network.api

import retrofit2.Retrofit

object ApiProvider {
    fun provideApi(retrofit: Retrofit): SocialApi = retrofit.create(SocialApi::class.java)
    fun provideUnAuthorizedApi(retrofit: Retrofit): SocialUnAthorizedApi = retrofit.create(SocialUnAthorizedApi::class.java)
}
