/*
 * Stores each new email input value in the shared mutable state, so Compose readers of that state
 * see it.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.runtime.MutableState

internal class EmailTextChange(private val emailText: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        emailText.value = it
    }
}
