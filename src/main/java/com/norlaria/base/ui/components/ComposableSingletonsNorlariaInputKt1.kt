/*
 * Shows a NorlariaInput bound to remembered text that starts as "value", with the continue string as
 * button text and the error flag always on.
 */
package com.norlaria.base.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norlaria.base.R

internal object ComposableSingletonsNorlariaInputKt1 {

  @Composable
  fun Content() {
      val value = remember { mutableStateOf("value") }
      val continueButton = stringResource(R.string.continuee)
      // Reading the state here subscribes this composable, so each edit recomposes it with the new
      // text.
      val valueState = value.value
      // Remembering the writer keeps one instance across recompositions.
      val function = remember { ComposableSingletonsNorlariaInputKt111(value) }
      NorlariaInput(
          value = valueState,
          onValueChange = function,
      buttonText = continueButton,
      modifier = Modifier,
      hasError = true,
      )
  }
}
