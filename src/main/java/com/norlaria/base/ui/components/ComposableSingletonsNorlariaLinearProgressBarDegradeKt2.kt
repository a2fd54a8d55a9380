/*
 * Renders the progress bar content held in lambda_1 inside a Material Surface, which provides
 * background and content color.
 */
package com.norlaria.base.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsNorlariaLinearProgressBarDegradeKt2 {

  @Composable
  fun Content() {
      Surface(
      content = ComposableSingletonsNorlariaLinearProgressBarDegradeKt.lambda_1,
      )
  }
}
