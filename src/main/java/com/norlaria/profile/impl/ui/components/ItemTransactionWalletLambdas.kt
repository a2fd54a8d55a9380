/*
 * Supplies composable content that renders ItemTransactionWallet for one fixed transaction, and a
 * second lambda that places that content on a white Surface.
 */
package com.norlaria.profile.impl.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.norlaria.base.ui.white
import com.norlaria.profile.impl.viewmodel.model.WalletTransactionsPagination

internal val itemTransactionWalletLambda1: @Composable () -> Unit = {
    ItemTransactionWallet(
        WalletTransactionsPagination.WalletTransaction(
            1L,
            -3.00,
            "W",
            "junio 2024"
        )
    )
}

/**
 * Passes the first lambda as the Surface content, so both lambdas always show the same
 * transaction.
 */
internal val itemTransactionWalletLambda2: @Composable () -> Unit = {
    Surface(
        color = white,
        content = itemTransactionWalletLambda1
    )
}
