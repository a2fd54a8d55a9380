/*
 * Click callback that forwards every call to the onCart function given at construction.
 */
package com.norlaria.landing.ui.screens

internal class CourseCartClick3(
    private val onCart: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCart()
    }
}
