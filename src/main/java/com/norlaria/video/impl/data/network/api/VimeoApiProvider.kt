/*
 * Creates the VimeoApi Retrofit implementation from whatever Retrofit instance the caller passes.
 */
package com.norlaria.video.impl.data.network.api

import retrofit2.Retrofit

object VimeoApiProvider {
    fun provideApi(
        retrofit: Retrofit
    ): VimeoApi = retrofit.create(VimeoApi::class.java)
}
