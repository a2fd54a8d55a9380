/*
 * Draws a horizontal bar whose filled part, painted with any brush such as a gradient, covers a
 * percentage of a fixed width. An outer box is the solid-color track, and an inner box is the
 * fill, with its width scaled from the track's width. Both boxes use the caller's modifier, so
 * they get the same height.
 */
package com.norlaria.base.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.softBlue
import com.norlaria.base.ui.whiteDefault

/**
 * The caller's modifier goes on both the track and the fill, so a height set here (for example
 * 8.dp) sizes both. The percent value is used as given, with no clamping.
 */
@Composable
fun NorlariaLinearProgressBarDegrade(
    modifier: Modifier,
    width: Dp,
    backgroundColor: Color,
    foregroundColor: Brush,
    percent: Int
){
    // The fill sits at the track's top-left, so it grows from the left edge. Its width is width *
    // percent / 100: for example, 250.dp * 50 / 100 = 125.dp. Both boxes are clipped, so the fill
    // keeps rounded corners too.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .width(width)
    ) {
        // Filled part takes `percent` of the full width
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(4.dp))
                .background(foregroundColor)
                .width((width * percent) / 100)
        )
    }
}

/**
 * Renders a 250.dp by 8.dp bar at 50 percent, with a primaryMain-to-softBlue gradient over a light
 * gray track.
 */
@Preview
@Composable
fun NorlariaLinearProgressBarDegradePreview(){
    NorlariaTheme {
        Column(
            modifier = Modifier
                .background(whiteDefault)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            NorlariaLinearProgressBarDegrade(
                modifier = Modifier.height(8.dp),
                width = 250.dp,
                backgroundColor = Color.LightGray,
                foregroundColor = Brush.horizontalGradient(
                    colors = listOf(
                        primaryMain,
                        softBlue
                    )
                ),
                percent = 50
            )
        }
    }
}
