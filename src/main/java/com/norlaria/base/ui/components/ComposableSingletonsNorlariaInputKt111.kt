/*
 * Serves as NorlariaInput's onValueChange, and each call replaces the held text wholesale,
 * recomposing every reader of that state.
 */
package com.norlaria.base.ui.components

import androidx.compose.runtime.MutableState

// Writes the edited text back into the remembered state.
internal class ComposableSingletonsNorlariaInputKt111(
    private val valueState: MutableState<String>,
) : Function1<String, Unit> {

  override fun invoke(it: String) {
      valueState.value = it
  }
}
