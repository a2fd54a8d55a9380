/*
 * Stateless callback with an empty invoke body, used as a () -> Unit.
 */
package com.norlaria.auth.impl.ui.screens

internal object SecondaryNoOp : () -> Unit {
    override fun invoke() {}
}
