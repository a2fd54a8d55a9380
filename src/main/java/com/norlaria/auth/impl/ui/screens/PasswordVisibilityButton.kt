/*
 * Draws an icon button that flips a shared boolean for showing or hiding the password. The icon
 * and its content description are picked from the current value on each recomposition.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class PasswordVisibilityButton(private val passwordVisible: MutableState<Boolean>) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // When the value is true, the button shows the open-eye icon with "Hide password"; when
        // false, it shows the crossed-out eye with "Show password". Each description names what a
        // tap will do.
        val image = if (passwordVisible.value) {
            Icons.Rounded.Visibility
        } else {
            Icons.Rounded.VisibilityOff
        }

        val description = if (passwordVisible.value) "Hide password" else "Show password"

        IconButton(
            onClick = { passwordVisible.value = !passwordVisible.value },
        ) {
            Icon(imageVector = image, description)
        }
    }
}
