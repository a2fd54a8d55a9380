/*
 * Click callback that calls the wrapped onCart function each time it is invoked.
 */
package com.norlaria.landing.ui.screens

internal class CourseCartClick2(
    private val onCart: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCart()
    }
}
