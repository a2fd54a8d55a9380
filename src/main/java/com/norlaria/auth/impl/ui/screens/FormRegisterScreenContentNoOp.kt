/*
 * Stateless callback whose invoke body is empty, for places that need a () -> Unit.
 */
package com.norlaria.auth.impl.ui.screens

internal object FormRegisterScreenContentNoOp : () -> Unit {
    override fun invoke() {}
}
