/*
 * Draws the small white caption "OPCIONAL" with 2 dp of padding on every side.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.ui.white

internal val specializationScreenLambda12: @Composable () -> Unit = {
    Text(
        modifier = Modifier.padding(2.dp),
        text = "OPCIONAL",
        style = MaterialTheme.typography.caption,
        fontSize = 9.sp,
        fontWeight = FontWeight.ExtraBold,
        color = white
    )
}
