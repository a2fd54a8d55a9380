/*
 * Click callback that passes each invocation straight to the onCart function it holds.
 */
package com.norlaria.landing.ui.screens

internal class CourseCartClick1(
    private val onCart: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCart()
    }
}
