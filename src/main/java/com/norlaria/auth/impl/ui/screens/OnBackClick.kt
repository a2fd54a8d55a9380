/*
 * Wraps a supplied back action so that each invocation simply forwards to that action.
 */
package com.norlaria.auth.impl.ui.screens

internal class OnBackClick(private val onBack: () -> Unit) : () -> Unit {
    override fun invoke() = onBack()
}
