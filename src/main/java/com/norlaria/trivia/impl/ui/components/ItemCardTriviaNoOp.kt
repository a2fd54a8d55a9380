/*
 * A stateless function object that does nothing when invoked, usable as an empty callback.
 */
package com.norlaria.trivia.impl.ui.components

internal object ItemCardTriviaNoOp : () -> Unit {
    override fun invoke() {
    }
}
