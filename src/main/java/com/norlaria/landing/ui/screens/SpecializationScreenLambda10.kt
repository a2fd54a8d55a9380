/*
 * Draws the caption-styled label "LO MÁS VENDIDO" in extra-bold weight. Its padding of 8 dp
 * horizontally and 3 dp vertically insets the text within whatever container encloses it.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal val specializationScreenLambda10: @Composable () -> Unit = {
    Text(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
        fontWeight = FontWeight.ExtraBold,
        text = "LO MÁS VENDIDO",
        style = MaterialTheme.typography.caption
    )
}
