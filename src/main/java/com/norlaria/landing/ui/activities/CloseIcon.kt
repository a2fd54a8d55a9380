/*
 * Shows the rounded close glyph with no content description, so accessibility services skip it.
 */
package com.norlaria.landing.ui.activities

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable

@Composable
fun CloseIcon() {
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = null,
    )
}
