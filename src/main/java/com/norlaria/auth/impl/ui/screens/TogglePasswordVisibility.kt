/*
 * Flips the shared password-visibility flag on each invocation, serving as a () -> Unit callback.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.runtime.MutableState

internal class TogglePasswordVisibility(
    private val passwordVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        passwordVisible.value = !passwordVisible.value
    }
}
