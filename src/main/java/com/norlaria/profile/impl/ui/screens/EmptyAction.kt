/*
 * No-op callback object for anywhere a () -> Unit is required.
 */
package com.norlaria.profile.impl.ui.screens

internal object EmptyAction : () -> Unit {

    override fun invoke() {

    }
}
