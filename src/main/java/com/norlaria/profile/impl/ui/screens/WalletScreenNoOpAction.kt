/*
 * A parameterless action that does nothing when invoked, returning Unit.
 */
package com.norlaria.profile.impl.ui.screens

private data object WalletScreenNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
