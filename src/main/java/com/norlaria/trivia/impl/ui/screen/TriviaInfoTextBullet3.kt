/*
 * Appends a two-part sentence to the caller's builder: a bold opening clause followed by a plain
 * tail.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

internal object TriviaInfoTextBullet3: (AnnotatedString.Builder) -> Unit {
    override fun invoke(builder: AnnotatedString.Builder) {
        // withStyle applies the bold SpanStyle only to the text appended inside its block.
        builder.withStyle(SpanStyle(fontWeight = FontWeight.Bold)){
            append("Solo por estos grupos compartiremos los links para ver el sorteo en vivo")
        }
        // This is added after the block closes, so it stays normal weight; its leading space
        // separates it from the bold clause.
        builder.append(" y descubrir si fuiste uno de los ganadores.")
    }
}
