/*
 * Writes each new input string into the shared MutableState, so composables reading it recompose.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.runtime.MutableState

internal class LastNameTextChange(private val lastNameText: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        lastNameText.value = text
    }
}
