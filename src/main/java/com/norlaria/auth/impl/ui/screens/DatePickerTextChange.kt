/*
 * Writes each new text value into the shared MutableState, replacing the old one, so composables
 * reading it recompose.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.runtime.MutableState

internal class DatePickerTextChange(private val datePickerText: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        datePickerText.value = text
    }
}
