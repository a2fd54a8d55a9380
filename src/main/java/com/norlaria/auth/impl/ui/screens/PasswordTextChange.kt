/*
 * Stores each new password input value in the shared mutable state, replacing the previous value.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.runtime.MutableState

internal class PasswordTextChange(private val passText: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        passText.value = it
    }
}
