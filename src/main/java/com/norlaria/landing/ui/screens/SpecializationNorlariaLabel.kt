/*
 * Draws a fixed uppercase label in white ExtraBold subtitle2 text, with 12dp of horizontal and 4dp
 * of vertical padding; it sets no background, so whatever lies behind it shows through.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.white

@Composable
internal fun SpecializationNorlariaLabel() {
    Text(
        text = "A NOMBRE DE ACADEMIA EJEMPLO",
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
        style = MaterialTheme.typography.subtitle2,
        color = white,
        fontWeight = FontWeight.ExtraBold,
    )
}
