/*
 * Supplies a shared string callback that ignores its argument and returns.
 */
package com.norlaria.auth.impl.ui.screens

internal object NoOpStringAction : (String) -> Unit {

    override fun invoke(it: String) {
        // Default no-op action
    }
}
