/*
 * Another no-op (String) -> Unit singleton that ignores its input.
 */
package com.norlaria.auth.impl.ui.screens

internal object ObserverLoginFbTextCallback : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
