/*
 * Builds both trivia Retrofit services from a Retrofit instance the caller supplies, so the base
 * URL and client setup stay with that instance.
 */
package com.norlaria.trivia.impl.data.network.api

import retrofit2.Retrofit

object ApiProvider {
    fun provideTriviaApi(retrofit: Retrofit): TriviaApi =
        retrofit.create(TriviaApi::class.java)

    fun providiaTriviaOptionalAuthApi(retrofit: Retrofit): TriviaOptionalAuthApi =
        retrofit.create(TriviaOptionalAuthApi::class.java)
}
