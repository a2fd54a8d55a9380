/*
 * Creates the SupportApi implementation through the caller's configured Retrofit instance.
 */
package com.norlaria.settings.impl.data.network.api

import retrofit2.Retrofit

object ApiProvider {

    fun provideApi(retrofit: Retrofit): SupportApi {
        return retrofit.create(SupportApi::class.java)
    }

}
