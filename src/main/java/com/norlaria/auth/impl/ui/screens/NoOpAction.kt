/*
 * Supplies a shared zero-argument callback that does nothing when invoked.
 */
package com.norlaria.auth.impl.ui.screens

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // Default no-op action
    }
}
