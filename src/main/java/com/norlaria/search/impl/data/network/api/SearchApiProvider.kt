/*
 * Creates the search Retrofit interfaces from a Retrofit instance the caller passes in. Base URL
 * and converters come from that instance.
 */
package com.norlaria.search.impl.data.network.api

import retrofit2.Retrofit

/**
 * Clase cuyo objetivo es entregar todas las interfaz para realizar consultas en busquedas
 */
internal object SearchApiProvider {
    fun provideApi(retrofit: Retrofit): SearchApi{
        return retrofit.create(SearchApi::class.java)
    }

    fun provideProfileSearchApi(retrofit: Retrofit): ProfileSearchApi {
        return retrofit.create(ProfileSearchApi::class.java)
    }
}
