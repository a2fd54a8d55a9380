/*
 * Appends a sentence in three runs to the caller's builder: plain text, a bold middle phrase, and
 * a plain ending.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

internal object TriviaInfoTextBullet8: (AnnotatedString.Builder) -> Unit {
    override fun invoke(builder: AnnotatedString.Builder) {
        // The trailing space separates this run from the bold phrase, which starts without one.
        builder.append("Si respondes todas las 10 preguntas de la trivia correctamente, te ")
        // Only text appended inside this block is bold, so the comma that follows stays in normal
        // weight.
        builder.withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append("inscribiremos 1,000 veces en el sorteo")
        }
        builder.append(", para que así tengas 1,000 chances más de ganar.")
    }
}
