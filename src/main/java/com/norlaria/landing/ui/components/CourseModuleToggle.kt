/*
 * Function object that inverts a shared Compose boolean state each time it is called.
 */
package com.norlaria.landing.ui.components

import androidx.compose.runtime.MutableState

internal class CourseModuleToggle(
    private val showCapsules: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showCapsules.value = !showCapsules.value
    }
}
