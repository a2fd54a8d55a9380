/*
 * Shows the refresh flag, suspends 1.5 seconds, reloads the trivia list via the callback, then
 * clears the flag.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun refreshTrivia(getTriviaList: () -> Unit, refreshing: MutableState<Boolean>) {
    refreshing.value = true
    delay(1500)
    getTriviaList()
    refreshing.value = false
}
