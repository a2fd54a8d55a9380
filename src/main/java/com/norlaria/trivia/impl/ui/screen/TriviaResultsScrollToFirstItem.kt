/*
 * Suspends while LazyListState animates the list back to its first item, so it must be called from
 * a coroutine.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.foundation.lazy.LazyListState

private class TriviaResultsScrollToFirstItem(
    val scrollState: LazyListState,
) {
    suspend operator fun invoke() {
        scrollState.animateScrollToItem(0)
    }
}
