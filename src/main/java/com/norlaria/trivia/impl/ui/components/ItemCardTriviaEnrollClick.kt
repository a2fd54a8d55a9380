/*
 * Wraps a callback as a function object, and invoking it just calls onClickEnrollTrivia.
 */
package com.norlaria.trivia.impl.ui.components

internal class ItemCardTriviaEnrollClick(private val onClickEnrollTrivia: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClickEnrollTrivia()
    }
}
