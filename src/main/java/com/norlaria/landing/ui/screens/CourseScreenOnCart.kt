/*
 * Wraps a cart callback as a function object; each invocation forwards to onCart.
 */
package com.norlaria.landing.ui.screens

import kotlin.Unit

internal class CourseScreenOnCart(
  private val onCart: () -> Unit
) : () -> Unit {

  override fun invoke() {
    onCart()
  }
}
