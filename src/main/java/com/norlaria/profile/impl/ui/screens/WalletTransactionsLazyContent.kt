/*
 * Builds lazy list content: invoking it with a LazyListScope adds one ItemTransactionWallet row
 * per wallet transaction held in the State.
 */
package com.norlaria.profile.impl.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.norlaria.profile.impl.ui.components.ItemTransactionWallet
import com.norlaria.profile.impl.viewmodel.model.WalletTransactionsPagination

/**
 * Lazy list content of the wallet screen: one [ItemTransactionWallet] row per transaction,
 * taken from a snapshot of the `transactions` [State].
 */
private class WalletTransactionsLazyContent(
    private val transactions: State<List<WalletTransactionsPagination.WalletTransaction>>
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Read once per invocation, so rows reflect the value at that moment; an empty list adds
        // no rows.
        val list = transactions.value
        p1.items(list) {
            ItemTransactionWallet(it)
        }
    }
}
