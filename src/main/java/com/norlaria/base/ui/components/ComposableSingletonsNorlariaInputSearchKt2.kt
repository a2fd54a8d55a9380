/*
 * Shows a NorlariaInputSearch with empty remembered text, the error flag on, and a hint taken from
 * the continuee string resource.
 */
package com.norlaria.base.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norlaria.base.R

internal object ComposableSingletonsNorlariaInputSearchKt2 {

  @Composable
  fun Content() {
      val hintSearch = stringResource(R.string.continuee)
      val value = remember { mutableStateOf("") }
      // This callback ignores its input, and the MutableState object itself is passed as value, so
      // any text change must come through NorlariaInputSearch.
      val function = ComposableSingletonsNorlariaInputSearchKt22
      NorlariaInputSearch(
          hint = hintSearch,
          modifier = Modifier,
      hasError = true,
      value = value,
      onValueChange = function,
      )
  }
}
