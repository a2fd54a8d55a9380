/*
 * Calls NorlariaLinearProgressBarDegrade with fixed positional arguments: an empty Modifier, 200.dp,
 * light gray, a horizontal gradient running red to yellow to green, and 50, whose meanings follow
 * that function's parameter order.
 */
package com.norlaria.base.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsNorlariaLinearProgressBarDegradeKt1 {

  @Composable
  fun Content() {
      NorlariaLinearProgressBarDegrade(
          Modifier,
          200.dp,
          Color.LightGray,
          Brush.horizontalGradient(listOf(Color.Red, Color.Yellow, Color.Green)),
          50,
      )
  }
}
