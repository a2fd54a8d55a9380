/*
 * Disposal result that does nothing, for effects that need no cleanup.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.runtime.DisposableEffectResult

private object TriviaResultsEmptyDispose : DisposableEffectResult {
    override fun dispose() {}
}
