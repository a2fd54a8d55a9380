/*
 * Click handler that ignores the clicked URI string and always calls onLogin.
 */
package com.norlaria.auth.impl.ui.screens

internal class AuthContentLoginAction(private val onLogin: () -> Unit) : (String) -> Unit {
    override fun invoke(clickedUri: String) {
        onLogin()
    }
}
