/*
 * Holds three shared composables for the search input: lambda_1 is the icon, lambda_2 is the
 * field, and lambda_3 is the Surface that wraps lambda_2.
 */
package com.norlaria.base.ui.components

import androidx.compose.runtime.Composable

object ComposableSingletonsNorlariaInputSearchKt {

  internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsNorlariaInputSearchKt1.Content() }
  internal val lambda_2: @Composable () -> Unit = { ComposableSingletonsNorlariaInputSearchKt2.Content() }
  internal val lambda_3: @Composable () -> Unit = { ComposableSingletonsNorlariaInputSearchKt3.Content() }
}
