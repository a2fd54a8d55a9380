/*
 * Action that hides the modal bottom sheet. Because hide suspends, it launches a coroutine in
 * scope and returns at once, without waiting for the animation.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class TriviaResultsSheetAction(
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
) : Function0<Unit> {
    override operator fun invoke() {
        scope.launch { sheetState.hide() }
    }
}
