package com.norlaria.components.foundations

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Norlaria Gradient Presets
 *
 * Pré-definições de gradientes usados no app.
 */
object NorlariaGradients {
    // Checkbox gradient: azul → roxo (diagonal)
    val checkBoxGradient = Brush.linearGradient(
        colors = listOf(
            Color(0xFF338CFF),
            Color(0xFF683AD4)
        ),
        start = Offset(0f, 0f),
        end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
    )

    // MyCourseBox gradient: #373B93 sólido → #152149 com 40% opacidade (vertical, de cima para baixo)
    val myCourseBoxGradient = Brush.linearGradient(
        colorStops = arrayOf(
            0.0f to Color(0xFF373B93),  // Sólido em 0% (AARRGGBB format)
            1.0f to Color(0x66152149)   // Translúcido em 100%
        ),
        start = Offset(0f, 0f),           // Top
        end = Offset(0f, Float.POSITIVE_INFINITY)             // Bottom
    )
}
