package com.norlaria.auth.impl.ui.screens

/**
 * Callback with an empty body, for when a no-argument action must be supplied but nothing should
 * happen.
 */
internal object AuthContentNoOp1 : () -> Unit {
    override fun invoke() {
    }
}
