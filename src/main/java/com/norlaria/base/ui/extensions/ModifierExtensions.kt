/*
 * Provides a click modifier with no visual press feedback; composed lets remember keep one
 * MutableInteractionSource per modified element across recompositions.
 */
package com.norlaria.base.ui.extensions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(
    onClick: () -> Unit
) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null, // Sin indicación no hay efecto de onda.
        onClick = onClick
    )
}
