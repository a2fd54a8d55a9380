/*
 * Renders NorlariaLoader, calling it with no arguments.
 */
package com.norlaria.base.ui.components

import androidx.compose.runtime.Composable

internal object ComposableSingletonsNorlariaLoaderKt1 {

  @Composable
  fun Content() {
    NorlariaLoader()
  }
}
