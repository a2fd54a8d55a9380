/*
 * Shows caller content either bare or inside a full-width banner with a time label above it,
 * depending on isNextTrivia. The banner's background is chosen from the same time value: a solid
 * alternDanger fill when isTenMinutesRemaining(time) is true, otherwise a horizontal gradient.
 * Both backgrounds are drawn inside the given shape.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.ui.alternDanger
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.salmon
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.white
import com.norlaria.trivia.impl.utils.formatTime
import com.norlaria.trivia.impl.utils.isTenMinutesRemaining

@Composable
fun ItemBannerTrivia(
    time: Long,
    isNextTrivia: Boolean,
    shape: RoundedCornerShape = RoundedCornerShape(8.dp),
    content: @Composable () -> Unit = {}
) {
    // This is computed on every call, even when isNextTrivia is false and the background it
    // selects goes unused.
    val isTenRemaining = time.isTenMinutesRemaining()
    // Building the modifier before the branch keeps the colour choice in one place, separate from
    // the layout.
    val modifierBack = if (isTenRemaining) {
        Modifier.background(
            color = alternDanger,
            shape = shape
        )
    } else {
        // The gradient goes left to right, from salmon to secondaryDark, across the banner's full
        // width.
        Modifier.background(
            brush = Brush.horizontalGradient(
                listOf(
                    salmon,
                    secondaryDark
                )
            ),
            shape = shape
        )
    }
    // When this is false, the content gets no background, width fill or time label, and keeps its
    // own sizing.
    if (isNextTrivia) {
        // fillMaxWidth comes before the background, so the colour fills the full width rather than
        // only the content's width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(modifierBack),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.padding(
                        top = 5.dp,
                        bottom = 2.dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label reads from the same time value that chose the background, so the
                    // text and the colour always match.
                    Text(
                        text = time.formatTime(),
                        color = white,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.ExtraBold,
                        letterSpacing = 1.sp,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.caption
                    )
                }
                // Content is placed under the label and inside the same background, centred by the
                // Column.
                content()
            }
        }
    } else {
        content()
    }
}

@Preview(showBackground = true)
@Composable
private fun ItemBannerTriviaPreview() {
    NorlariaTheme {
    }
}
