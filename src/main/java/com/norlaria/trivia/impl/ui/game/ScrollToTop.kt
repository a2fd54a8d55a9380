/*
 * Builds a callback that launches an animated scroll to the first list item without waiting for
 * it.
 */
package com.norlaria.trivia.impl.ui.game

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun scrollToTop(scope: CoroutineScope, scrollState: LazyListState): () -> Unit =
    {
        scope.launch {
            scrollState.animateScrollToItem(0)
        }
        Unit
    }
