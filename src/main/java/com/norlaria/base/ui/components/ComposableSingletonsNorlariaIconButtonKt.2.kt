/*
 * Holds one shared composable lambda that renders ComposableSingletonsNorlariaIconButtonKt1's
 * content whenever it is invoked.
 */
package com.norlaria.base.ui.components

import androidx.compose.runtime.Composable

object ComposableSingletonsNorlariaIconButtonKt {

  internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsNorlariaIconButtonKt1.Content() }
}
