/*
 * A single shared String callback that ignores its argument and does nothing.
 */
package com.norlaria.profile.impl.ui.screens

internal object NoOpStringAction : (String) -> Unit {

    override fun invoke(it: String) = Unit
}
