/*
 * Declares the Retrofit DELETE request to the payments/unsubscribe/ path, resolved against the
 * Retrofit base URL.
 */
package com.norlaria.app.impl.data.network.api

import retrofit2.http.DELETE

interface MainApi {

    @DELETE("payments/unsubscribe/")
    suspend fun unsubscribePremium()
}
