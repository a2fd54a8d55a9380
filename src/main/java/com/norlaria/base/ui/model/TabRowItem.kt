/*
 * Pairs a tab title with the composable content shown for that tab.
 */
package com.norlaria.base.ui.model

import androidx.compose.runtime.Composable

data class TabRowItem(
    val title: String,
    val screen: @Composable () -> Unit
)
