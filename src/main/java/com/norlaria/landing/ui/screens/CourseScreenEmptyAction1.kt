/*
 * Stateless singleton callback that does nothing and returns Unit when invoked.
 */
package com.norlaria.landing.ui.screens

// No-op callback
internal object CourseScreenEmptyAction1 : () -> Unit {
    override fun invoke() = Unit
}
