/*
 * Adapts an email MutableState into a (String) -> Unit input callback that replaces the stored
 * text.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Stores the typed text in the email state.
 */
internal class EmailTextChange(private val emailText: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        emailText.value = text
    }
}
