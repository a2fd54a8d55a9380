/*
 * Keeps the progress bar composables as shared lambdas, where lambda_2 draws the Surface that
 * invokes lambda_1 for the bar itself.
 */
package com.norlaria.base.ui.components

import androidx.compose.runtime.Composable

object ComposableSingletonsNorlariaLinearProgressBarDegradeKt {

  internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsNorlariaLinearProgressBarDegradeKt1.Content() }
  internal val lambda_2: @Composable () -> Unit = { ComposableSingletonsNorlariaLinearProgressBarDegradeKt2.Content() }
}
