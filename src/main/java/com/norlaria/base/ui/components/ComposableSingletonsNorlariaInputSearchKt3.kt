/*
 * Renders the NorlariaInputSearch content held in lambda_2 inside a Material Surface for background
 * and content color.
 */
package com.norlaria.base.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsNorlariaInputSearchKt3 {

  @Composable
  fun Content() {
      Surface(
      content = ComposableSingletonsNorlariaInputSearchKt.lambda_2,
      )
  }
}
