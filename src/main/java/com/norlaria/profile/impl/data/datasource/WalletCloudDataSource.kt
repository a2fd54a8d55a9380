/*
 * Contract for fetching the current user's wallet transactions as a ResponseResult.
 */
package com.norlaria.profile.impl.data.datasource

import com.norlaria.network.api.result.ResponseResult
import com.norlaria.profile.impl.data.entities.responses.WalletTransactionsPaginationResponse

interface WalletCloudDataSource {
    suspend fun getTransactions(): ResponseResult<WalletTransactionsPaginationResponse>
}
