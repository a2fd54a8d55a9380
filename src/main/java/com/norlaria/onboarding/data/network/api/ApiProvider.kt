/*
 * Builds the onboarding Retrofit services from a caller-supplied Retrofit, whose base URL and
 * converters they then share.
 */
package com.norlaria.onboarding.data.network.api

import retrofit2.Retrofit

object ApiProvider {

    fun provideOnboardApi(retrofit: Retrofit): OnboardApi = retrofit.create(OnboardApi::class.java)

    fun provideOnboardAuthApi(retrofit: Retrofit): OnboardAuthApi = retrofit.create(OnboardAuthApi::class.java)
}
