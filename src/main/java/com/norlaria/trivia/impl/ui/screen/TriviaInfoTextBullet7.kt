/*
 * Appends a sentence in three runs to the caller's builder: plain text, a bold middle phrase, and
 * a plain ending.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

internal object TriviaInfoTextBullet7: (AnnotatedString.Builder) -> Unit {
    override fun invoke(builder: AnnotatedString.Builder) {
        // The trailing space is needed because the bold run that follows starts without one.
        builder.append("Con solo inscribirte al sorteo ya estás participando automáticamente. Pero si ")
        // Only the text appended inside this block gets the bold weight; the appends before and
        // after it stay normal.
        builder.withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append("quieres multiplicar tus chances por mil")
        }
        builder.append(", participa en la trivia.")
    }
}
