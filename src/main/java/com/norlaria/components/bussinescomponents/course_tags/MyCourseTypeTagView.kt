/*
 * Draws a small rounded tag for a course type. MyCourseTagType supplies the label, the fill, the
 * border and the text colours. The composable is stateless and only reads the type it is given,
 * and the preview lays out four types side by side.
 */
package com.norlaria.components.bussinescomponents.course_tags

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.typography
import com.norlaria.components.foundations.NorlariaSpacing
import com.norlaria.components.foundations.norlariaShapes

@Composable
fun MyCourseTypeTagView(
    type:MyCourseTagType
) {
    // Modifier order decides the look. The zero outer padding adds no space. The background and
    // the border are both drawn with the small shape, so the fill and the outline share its
    // corners. The clip applies only to what is drawn after it. The last padding insets the label
    // by NorlariaSpacing.sm horizontally and 2.dp vertically inside the outline. Text's own color
    // argument takes precedence over the White in the style, so type.textColor is what shows
    // unless it is unspecified.
    Text(
        text = type.text,
        modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 0.dp
            )
            .background(
                color = type.background,
                shape = norlariaShapes.small,
            )
            .border(
                width = 1.dp,
                color = type.borderColor,
                shape = norlariaShapes.small
            ).clip(norlariaShapes.small)
            .padding(
                horizontal = NorlariaSpacing.sm,
                vertical = 2.dp
            ),
        color = type.textColor,
        style = typography.caption.copy(color = Color.White, fontWeight = FontWeight.Bold)
    )
}

@Preview
@Composable
fun MyCourseTypeTagViewPreview() {
    // Shows four tag types in one row, 8.dp apart and aligned to the top, for side-by-side
    // comparison.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ){
        MyCourseTypeTagView(type = MyCourseTagType.Own)
        MyCourseTypeTagView(type = MyCourseTagType.Assigned)
        MyCourseTypeTagView(type = MyCourseTagType.Free)
        MyCourseTypeTagView(type = MyCourseTagType.Norlaria)
    }
}
