/*
 * Draws a rounded search icon tinted with colorMid, and because contentDescription is null,
 * accessibility services treat it as decorative and skip it.
 */
package com.norlaria.base.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import com.norlaria.base.ui.colorMid

internal object ComposableSingletonsNorlariaInputSearchKt1 {

  @Composable
  fun Content() {
      Icon(
          imageVector = Icons.Rounded.Search,
          contentDescription = null,
          tint = colorMid,
      )
  }
}
