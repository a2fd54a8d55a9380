/*
 * Builds Retrofit implementations of the four API interfaces from a caller-supplied Retrofit
 * instance, so base URL, converters and client settings all come from whichever instance is passed
 * in.
 */
package com.norlaria.video.impl.data.network.api

import retrofit2.Retrofit

object ApiProvider {
    fun provideApi(
        retrofit: Retrofit
    ): VideoApi = retrofit.create(VideoApi::class.java)

    fun provideApiNoAuth(
        retrofit: Retrofit
    ): VideoNoAuthApi = retrofit.create(VideoNoAuthApi::class.java)

    fun providerCoursesApi(
        retrofit: Retrofit
    ): CoursesApi = retrofit.create(CoursesApi::class.java)

    fun providerSpecializationsApi(
        retrofit: Retrofit
    ): SpecializationsApi = retrofit.create(SpecializationsApi::class.java)
}
