/*
 * Builds Retrofit instances that share one setup, Gson for JSON bodies and a coroutine call
 * adapter, and differ only in which OkHttp client from the given OkHttpFactory sends the requests.
 * Each function returns a new Retrofit on every call, so reusing instances is up to the caller.
 */
package com.norlaria.network.impl.provider

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.norlaria.network.impl.okhttp.OkHttpFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {

    /**
     * Sends through clientNoAuth. baseUrl must be a valid HTTP URL, and if it has a path it must
     * end in a slash, or Retrofit rejects it when the builder is set up.
     */
    fun providerRetrofitNoAuth(
        baseUrl: String,
        okHttpFactory: OkHttpFactory,
    ): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .baseUrl(baseUrl)
        .client(okHttpFactory.getClientNoAuth())
        .build()

    fun providerRetrofitAuth(
        baseUrl: String,
        okHttpFactory: OkHttpFactory,
    ): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .baseUrl(baseUrl)
        .client(okHttpFactory.getClientAuth())
        .build()

    fun providerRetrofitAuthOptional(
        baseUrl: String,
        okHttpFactory: OkHttpFactory,
    ): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .baseUrl(baseUrl)
        .client(okHttpFactory.getClientAuthOptional())
        .build()

    fun providerRetrofitVimeo(
        baseUrl: String,
        okHttpFactory: OkHttpFactory,
    ): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .baseUrl(baseUrl)
        .client(okHttpFactory.getClientForVimeo())
        .build()

    /**
     * The Gson converter accepts any type, so any more specific converter added to these chains
     * would have to be registered before it to ever be used.
     */
    fun providerRetrofitSearch(
        baseUrl: String,
        okHttpFactory: OkHttpFactory,
    ): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .baseUrl(baseUrl)
        .client(okHttpFactory.getClientForSearch())
        .build()
}
