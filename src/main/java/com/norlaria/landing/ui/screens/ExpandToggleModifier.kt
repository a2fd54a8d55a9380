/*
 * Modifier extension lambda that makes an element flip a shared expanded flag when tapped, by
 * wiring ExpandToggleClick into clickable.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// Clickable without ripple indication that toggles the expanded state
class ExpandToggleModifier(
    private val expanded: MutableState<Boolean>
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // remember keeps one interaction source across recompositions, so press interactions are
        // not lost when the composable redraws.
        val interactionSource = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = ExpandToggleClick(expanded)
        )
    }
}
