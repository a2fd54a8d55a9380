/*
 * Renders the NorlariaInput content held in lambda_1 inside a Material Surface, which supplies
 * background and content color.
 */
package com.norlaria.base.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsNorlariaInputKt2 {

  @Composable
  fun Content() {
      Surface(
      content = ComposableSingletonsNorlariaInputKt.lambda_1,
      )
  }
}
