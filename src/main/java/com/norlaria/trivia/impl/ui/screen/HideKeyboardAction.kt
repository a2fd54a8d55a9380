/*
 * Action that hides the software keyboard, and does nothing when controller is null.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.ui.platform.SoftwareKeyboardController

private class HideKeyboardAction(
    val controller: SoftwareKeyboardController?,
) : Function0<Unit> {
    override operator fun invoke() {
        controller?.hide()
    }
}
