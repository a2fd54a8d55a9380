/*
 * Declares one parameterless composable function whose only step is calling TriviaFragment.
 */
package com.norlaria.trivia.impl.ui.fragment

import androidx.compose.runtime.Composable

@Composable
fun SimpleComposablePreview() {
    TriviaFragment()
}
