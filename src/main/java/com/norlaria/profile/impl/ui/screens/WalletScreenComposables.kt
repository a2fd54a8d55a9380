/*
 * Holds wallet-screen fragments as composable lambda values in a singleton: a back-arrow icon
 * tinted dark2, a bold white label and a WalletScreen for user id 0. The label uses a RowScope
 * receiver so it can fill a Button's content slot. The last value reuses the third as the content
 * of a default Surface.
 */
package com.norlaria.profile.impl.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.white

object WalletScreenComposables {
    val walletScreenLambda1: @Composable () -> Unit = {
        Icon(
            Icons.Rounded.ArrowBack,
            null,
            tint = dark2
        )
    }
    val walletScreenLambda2: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "Ver reglas",
            color = white,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body2
        )
    }
    /**
     * Only idUser is named, so any other WalletScreen parameters keep their defaults.
     */
    val walletScreenLambda3: @Composable () -> Unit = {
        WalletScreen(
            idUser = 0
        )
    }
    val walletScreenLambda4: @Composable () -> Unit = {
        Surface(
            content = walletScreenLambda3
        )
    }

}
