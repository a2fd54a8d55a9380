/*
 * Defines a small composable label that draws the word OPCIONAL as tiny, extra-bold white caption
 * text with 2.dp of padding on every side.
 */
package com.norlaria.landing.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.ui.white

/**
 * The explicit color, fontSize and fontWeight take precedence over the matching values in the
 * caption style, which supplies everything else.
 */
internal val landingCardItemsLambda1: @Composable () -> Unit = {
    Text(
        modifier = Modifier.padding(2.dp),
        text = "OPCIONAL",
        style = MaterialTheme.typography.caption,
        color = white,
        fontSize = 9.sp,
        fontWeight = FontWeight.ExtraBold
    )
}
