/*
 * Provides a modifier that makes an element clickable with no visual feedback; each click hides
 * the software keyboard when a controller is given.
 */
package com.norlaria.trivia.impl.ui.game

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Material3-compatible way to remove ripple:
 * provide a non-null interactionSource and a null indication.
 */
fun Modifier.noRippleClickableHidingKeyboard(keyboardController: SoftwareKeyboardController?): Modifier = composed {
    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = {
            keyboardController?.hide()
        }
    )
}
