/*
 * Appends a plain lead-in sentence to the caller's builder, then calls appendLink with a visible
 * label and its target.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.ui.text.AnnotatedString

internal object TriviaInfoTextBullet2: (AnnotatedString.Builder) -> Unit {
    override fun invoke(builder: AnnotatedString.Builder) {
        builder.append("Únete a nuestra comunidad en WhatsApp: ")
        builder.appendLink(
            "Únete aquí",
            "https://chat.example/trivia"
        )
    }
}
