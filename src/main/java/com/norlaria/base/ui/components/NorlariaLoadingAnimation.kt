/*
 * Provides two loading indicators. NorlariaLoadingAnimation fills its parent with a dark70 layer and
 * centres a spinning indicator on it. LoadingAnimation builds its own spin: an infinite transition
 * produces an angle from 0 to 360 degrees, and that angle rotates a full circle whose gradient
 * border turns with it. The two functions share no state, and each call runs its own animation.
 */
package com.norlaria.base.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.colorChipBackground
import com.norlaria.base.ui.dark70
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.purple
import com.norlaria.base.ui.purpleLight

@Composable
fun NorlariaLoadingAnimation() {
    // Fills all the space it is given and paints it dark70 under the spinner, so the loading state
    // covers the content beneath it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = dark70)
            .clickable(enabled = false, onClick = {})
    ) {
        // No progress value is given, so this is the indeterminate form, which animates by itself
        // with no transition.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = primaryMain,
            strokeWidth = 4.dp
        )
    }
}

@Composable
fun LoadingAnimation(
    modifier: Modifier = Modifier,
    indicatorSize: Dp = 40.dp,
    circleColors: List<Color> = listOf(purple, colorChipBackground, purpleLight),
    animationDuration: Int = 360
) {
    // The transition is remembered, so the animation keeps running across recompositions and does
    // not restart each time.
    val infiniteTransition = rememberInfiniteTransition()
    // Goes from 0 to 360 at a constant rate and restarts at each cycle. With the default 360 ms,
    // the angle grows by one degree per millisecond and makes a full turn every 360 ms.
    val currentState by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = animationDuration,
                easing = LinearEasing
            )
        )
    )
    // Progress 1f draws a complete, fixed ring in the theme background colour on top of the 4 dp
    // sweep-gradient border. Rotation is applied before the border is drawn, so the gradient's
    // colours turn with currentState.
    CircularProgressIndicator(
        progress = 1f,
        modifier = modifier
            .size(size = indicatorSize)
            .rotate(degrees = currentState)
            .border(
                width = 4.dp,
                brush = Brush.sweepGradient(colors = circleColors),
                shape = CircleShape
            ),
        color = MaterialTheme.colors.background,
        strokeWidth = 1.dp
    )
}
