/*
 * Writes each new input string into the shared MutableState, so composables reading it recompose.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.runtime.MutableState

internal class PhoneTextChange(private val phoneText: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        phoneText.value = text
    }
}
