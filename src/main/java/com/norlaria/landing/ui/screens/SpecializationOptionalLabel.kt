/*
 * Draws the fixed "OPCIONAL" label in white ExtraBold subtitle2 text with 12dp by 4dp padding,
 * styled exactly like SpecializationNorlariaLabel so that only the text differs.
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
internal fun SpecializationOptionalLabel() {
    Text(
        text = "OPCIONAL",
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
        style = MaterialTheme.typography.subtitle2,
        color = white,
        fontWeight = FontWeight.ExtraBold,
    )
}
