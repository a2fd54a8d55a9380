/*
 * Wraps a back handler so that invoking this object simply calls it.
 */
package com.norlaria.auth.impl.ui.screens

internal class BackAction(private val onBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBack()
    }
}
