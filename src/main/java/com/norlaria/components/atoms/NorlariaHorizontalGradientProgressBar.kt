/*
 * Draws a horizontal progress bar as two nested boxes. The outer track sets the height, fills the
 * width, clips to the small shape and paints the background. The inner fill covers a share of that
 * width with a left-to-right gradient. The preview stacks three bars on a dark column.
 */
package com.norlaria.components.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norlaria.components.foundations.NorlariaColors
import com.norlaria.components.foundations.norlariaShapes

@Composable
fun NorlariaHorizontalGradientProgressBar(
    progress: Float, // valor entre 0f y 1f
    modifier: Modifier = Modifier,
    height: Dp = 8.dp,
    backgroundColor: Color = NorlariaColors.textMidVar,
    gradientColors: List<Color> = listOf(
        Color(0xFF6F75FF),
        Color(0xFF3284EF)
    )
) {
    // Clipping comes before the background, so the track is rounded, and the child fill's corners
    // are clipped as well.
    Box(
        modifier = modifier
            .height(height)
            .fillMaxWidth()
            .clip(norlariaShapes.small)
            .background(backgroundColor)
    ) {
        // The width fraction is taken from the track, so a 300dp track with progress 0.6 gives a
        // 180dp fill. Values outside 0..1 are clamped, so -0.5 draws nothing and 1.4 draws full.
        // The gradient spans only the fill's own width, so every color shows however short the bar
        // is.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(progress.coerceIn(0f, 1f))
                .background(
                    brush = Brush.horizontalGradient(gradientColors)
                )
        )
    }
}

// Preview
@Preview(showBackground = true)
@Composable
fun PreviewNorlariaHorizontalGradientProgressBar() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color(0xFF1A1A1A)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Progreso del curso",
            modifier = Modifier.padding(bottom = 8.dp),
            color = Color.White
        )

        NorlariaHorizontalGradientProgressBar(progress = 0.6f)
        Spacer(modifier = Modifier.height(16.dp))
        // A full bar with a custom gradient.
        NorlariaHorizontalGradientProgressBar(
            progress = 1f,
            gradientColors = listOf(Color.Green, Color.Yellow)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // A quarter fill over a gray track.
        NorlariaHorizontalGradientProgressBar(
            progress = 0.25f,
            backgroundColor = Color.Gray
        )
    }
}
