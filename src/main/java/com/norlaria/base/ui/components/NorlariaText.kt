/*
 * Plain texts of the design system in the app font: NorlariaText for main labels and
 * NorlariaSecondaryText for smaller secondary lines. textArrangement places the text vertically
 * inside the space the caller gives it.
 */
package com.norlaria.base.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.grey2
import com.norlaria.base.ui.norlariaFont

/**
 * The Text is wrapped in a Column so that textArrangement can place it vertically. This only has a
 * visible effect when the modifier gives the Column more height than the text needs; with wrapped
 * height, every arrangement looks the same.
 */
@Composable
fun NorlariaText(
    text: String,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Normal,
    color: Color = dark,
    textAlign: TextAlign = TextAlign.Start,
    textArrangement: Arrangement.Vertical = Arrangement.Center,
    textSize: TextUnit = 16.sp
) {
    Column(modifier = modifier, verticalArrangement = textArrangement) {
        Text(
            text = text,
            color = color,
            fontSize = textSize,
            fontWeight = fontWeight,
            fontFamily = norlariaFont,
            textAlign = textAlign
        )
    }
}

/**
 * The parameter order differs from NorlariaText, with fontWeight before modifier, so positional
 * arguments do not carry over between the two. No size parameter is offered, so the text size is
 * always 14.sp.
 */
@Composable
fun NorlariaSecondaryText(
    text: String,
    fontWeight: FontWeight = FontWeight.Normal,
    modifier: Modifier = Modifier,
    color: Color = grey2,
    textAlign: TextAlign = TextAlign.Start,
    textArrangement: Arrangement.Vertical = Arrangement.Center
) {
    // Named arguments keep the mismatched parameter order from swapping values when delegating.
    NorlariaText(
        text = text,
        modifier = modifier,
        fontWeight = fontWeight,
        color = color,
        textAlign = textAlign,
        textArrangement = textArrangement,
        textSize = 14.sp
    )
}
