/*
 * Stateless callback that does nothing when invoked, filling any required () -> Unit slot.
 */
package com.norlaria.auth.impl.ui.screens

internal object FormRegisterScreenNoOp : () -> Unit {
    override fun invoke() {}
}
