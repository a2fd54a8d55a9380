/*
 * Stores the two NorlariaInput composables as shared lambdas, where lambda_2 draws the Surface
 * wrapper that in turn calls lambda_1.
 */
package com.norlaria.base.ui.components

import androidx.compose.runtime.Composable

object ComposableSingletonsNorlariaInputKt {

  internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsNorlariaInputKt1.Content() }
  internal val lambda_2: @Composable () -> Unit = { ComposableSingletonsNorlariaInputKt2.Content() }
}
