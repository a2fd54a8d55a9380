/*
 * Builds the home API client from a supplied Retrofit instance.
 */
package com.norlaria.home.impl.data.request

import retrofit2.Retrofit

object ApiProvider {

    fun provideHomeApi(retrofit: Retrofit):HomeApiService{
        return retrofit.create(HomeApiService::class.java)
    }

}
