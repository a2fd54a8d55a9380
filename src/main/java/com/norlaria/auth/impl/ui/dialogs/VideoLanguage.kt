/*
 * Lists the selectable video languages, each with a display label and a code value.
 */
package com.norlaria.auth.impl.ui.dialogs

enum class VideoLanguage(val language: String, val value: String) {
    Spanish("Español", "es"), English("Inglés", "en"), SpanishAndEnglish("Español e Inglés", "es,en")
}
