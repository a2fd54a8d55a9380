/*
 * Zero-argument adapter that forwards every invocation straight to onBack.
 */
package com.norlaria.auth.impl.ui.screens

internal class AuthContentBackAction(private val onBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBack()
    }
}
