/*
 * Retrofit endpoint for the current user's wallet transactions under the winners path.
 */
package com.norlaria.profile.impl.data.api

import com.norlaria.profile.impl.data.entities.responses.WalletTransactionsPaginationResponse

import retrofit2.http.GET

interface WalletApi {

    @GET("wallet/me/transactions/winners/")
    suspend fun getTransactions(): WalletTransactionsPaginationResponse
}
