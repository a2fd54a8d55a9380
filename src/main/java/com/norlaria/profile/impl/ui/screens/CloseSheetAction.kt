/*
 * Hides a modal bottom sheet from a plain callback by launching in the given scope.
 */
package com.norlaria.profile.impl.ui.screens

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CloseSheetAction(
    private val coroutineScope: CoroutineScope,
    private val modalSheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        coroutineScope.launch {
            // Skips hide when the sheet is already hidden.
            if (modalSheetState.isVisible) modalSheetState.hide()
        }
    }
}
