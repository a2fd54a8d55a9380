/*
 * Implements wallet transaction loading by calling the cloud data source inside withContext on the
 * injected dispatcher, which is Dispatchers.IO by default, so the call runs off the caller's
 * thread. A success payload is mapped to WalletTransactionsPagination, while an error keeps its
 * resultError unchanged.
 */
package com.norlaria.profile.impl.data.repository.impl

import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.profile.impl.data.datasource.WalletCloudDataSource
import com.norlaria.profile.impl.data.repository.WalletRepository
import com.norlaria.profile.impl.viewmodel.model.WalletTransactionsPagination
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalletRepositoryImpl(
    private val walletCloudDataSource: WalletCloudDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : WalletRepository {

    override suspend fun getTransactions(): ResultViewState<WalletTransactionsPagination> {
        return withContext(ioDispatcher){
            // This when is the value that withContext returns, so it must be exhaustive, and
            // Success and Error are the only ResponseResult cases it handles.
            when (val response = walletCloudDataSource.getTransactions()) {
                is ResponseResult.Success -> {
                    ResultViewState.Success(WalletTransactionsPagination.mapper(response.data))
                }
                is ResponseResult.Error -> {
                    ResultViewState.Error(response.resultError)
                }
            }
        }

    }
}
