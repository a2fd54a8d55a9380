/*
 * A stateless (Long) -> Unit whose invoke discards the value and does nothing.
 */
package com.norlaria.trivia.impl.ui.screen

private object TriviaListScreenLongListener2: (Long) -> Unit {
    override fun invoke(value: Long) {}
}
