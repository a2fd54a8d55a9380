/*
 * A (String) -> Unit singleton that ignores its argument.
 */
package com.norlaria.auth.impl.ui.screens

internal object AuthScreenTextCallback: (String) -> Unit {
    override fun invoke(it: String) {
    }
}
