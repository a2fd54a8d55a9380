/*
 * Expands a bottom sheet when invoked as a plain () -> Unit callback.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ExpandBottomSheet(
    private val coroutineScope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
): () -> Unit {
    override fun invoke() {
        // expand is a suspend call that animates the sheet, so it is launched on the given scope
        // and invoke returns at once.
        coroutineScope.launch {
            sheetState.bottomSheetState.expand()
        }
    }
}
