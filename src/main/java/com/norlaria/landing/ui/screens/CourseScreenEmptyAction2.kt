/*
 * Singleton callback that ignores every call and always returns Unit.
 */
package com.norlaria.landing.ui.screens

// No-op callback
internal object CourseScreenEmptyAction2 : () -> Unit {
    override fun invoke() = Unit
}
