/*
 * Click callback that flips a shared boolean state, so repeated clicks switch between true and
 * false.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.runtime.MutableState

class ExpandToggleClick(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}
