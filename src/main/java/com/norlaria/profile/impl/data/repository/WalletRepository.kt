/*
 * Declares one suspend call that loads wallet transactions as paginated view state and takes no
 * paging arguments.
 */
package com.norlaria.profile.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.profile.impl.viewmodel.model.WalletTransactionsPagination

interface WalletRepository {

    suspend fun getTransactions(): ResultViewState<WalletTransactionsPagination>

}
