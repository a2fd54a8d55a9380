/*
 * Zero-argument callback that does nothing when invoked, used as an inert handler.
 */
package com.norlaria.auth.impl.ui.screens

internal object AuthContentNoOp2 : () -> Unit {
    override fun invoke() {
    }
}
