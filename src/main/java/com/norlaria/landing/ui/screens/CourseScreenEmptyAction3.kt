/*
 * Shared object callback whose invoke has no effect and returns Unit.
 */
package com.norlaria.landing.ui.screens

// No-op callback
internal object CourseScreenEmptyAction3 : () -> Unit {
    override fun invoke() = Unit
}
