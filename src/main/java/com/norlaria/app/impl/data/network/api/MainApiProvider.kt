/*
 * Builds the MainApi implementation from the Retrofit instance it is given, which sets the base
 * URL and converters.
 */
package com.norlaria.app.impl.data.network.api

import retrofit2.Retrofit

object MainApiProvider {

    fun provideMainApi(retrofit: Retrofit): MainApi = retrofit.create(MainApi::class.java)
}
