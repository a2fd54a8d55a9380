/*
 * Appends a plain lead-in sentence to the caller's builder, then calls appendLink with a label and
 * target; the lead-in ends with a space before the link.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.ui.text.AnnotatedString

internal object TriviaInfoTextBullet9: (AnnotatedString.Builder) -> Unit {
    override fun invoke(builder: AnnotatedString.Builder) {
        builder.append("Participa de la trivia que será compartida por el grupo de WhatsApp antes del sorteo: ")
        builder.appendLink(
            "Únete aquí",
            "https://chat.example/trivia"
        )
    }
}
