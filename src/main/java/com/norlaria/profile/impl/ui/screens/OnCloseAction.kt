/*
 * Wraps a close lambda as a function object that forwards every call.
 */
package com.norlaria.profile.impl.ui.screens

internal class OnCloseAction(
    private val onClose: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onClose()
    }
}
