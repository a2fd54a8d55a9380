/*
 * Appends one fixed, unstyled sentence to the caller-supplied AnnotatedString builder, with no
 * link or style spans.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.ui.text.AnnotatedString

internal object TriviaInfoTextBullet10: (AnnotatedString.Builder) -> Unit {
    override fun invoke(builder: AnnotatedString.Builder) {
        builder.append("Solo los primeros 10,000 registrados podrán participar de la trivia.")
    }
}
