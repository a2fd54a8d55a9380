/*
 * Draws a pill-shaped chip label whose fill is a vertical gradient, with stronger colours when
 * selected and the lighter 15 variants otherwise. The outline always uses the strong gradient, so
 * an unselected chip still shows a coloured border. With no arguments it shows "Cursos", is
 * unselected, and ignores clicks.
 */
package com.norlaria.search.impl.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.colorChipBackground
import com.norlaria.base.ui.colorChipBackground15
import com.norlaria.base.ui.purple
import com.norlaria.base.ui.purple15
import com.norlaria.base.ui.white

@Composable
fun NorlariaTagCourse(
    tagText: String = "Cursos",
    selected: Boolean = false,
    onClick: () -> Unit = {},
) {
    // Padding comes before clickable in the modifier chain, so the 4dp horizontal margin on each
    // side does not respond to taps.
    Card(modifier = Modifier
        .padding(horizontal = 4.dp)
        .clickable { onClick() }
        .background(
            brush = Brush.verticalGradient(
                colors = if (selected) listOf(purple, colorChipBackground) else listOf(purple15, colorChipBackground15)
            ),
            shape = RoundedCornerShape(20.dp)
        ),
        shape = RoundedCornerShape(20.dp),
        backgroundColor = Color.Transparent,
        border = BorderStroke(
            width = 1.5.dp,
            brush = Brush.verticalGradient(colors = listOf(purple, colorChipBackground)),
        ),
        elevation = 0.dp, content = {
            Row(
                modifier = Modifier.padding(7.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The text is always white in bold caption style, whatever the selection state.
                Text(
                    text = tagText,
                    modifier = Modifier.padding(horizontal = 5.dp),
                    color = white,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.caption
                )
            }
        })
}
