/*
 * Fixed set of course tag styles, each pairing an uppercase label with background, border and text
 * colors taken from NorlariaColors.
 */
package com.norlaria.components.bussinescomponents.course_tags

import androidx.compose.ui.graphics.Color
import com.norlaria.components.foundations.NorlariaColors

enum class MyCourseTagType(
    val text: String,
    val background: Color,
    val borderColor: Color,
    val textColor: Color,
) {
    /**
     * Own and Norlaria use their border color at 0.3 alpha as background, giving a translucent fill
     * inside a solid outline.
     */
    Own(
        text = "PROPIO",
        background = NorlariaColors.alternMedia.copy(alpha = 0.3f),
        borderColor = NorlariaColors.alternMedia,
        textColor = Color.White,
    ),
    Assigned(
        text = "ASIGNADO",
        background = NorlariaColors.secondaryDark,
        borderColor = NorlariaColors.secondaryDark,
        textColor = Color.White,
    ),
    /**
     * Free is the only value with textDark instead of white text, drawn over an opaque alternMedia
     * fill.
     */
    Free(
        text = "LIBRE",
        background = NorlariaColors.alternMedia,
        borderColor = NorlariaColors.alternMedia,
        textColor = NorlariaColors.textDark,
    ),
    Norlaria(
        text = "POR NORLARIA",
        background = NorlariaColors.secondaryDark.copy(alpha = 0.3f),
        borderColor = NorlariaColors.secondaryDark,
        textColor = Color.White
    )
}
