/*
 * A click handler that does nothing when invoked.
 */
package com.norlaria.trivia.impl.ui.game.components

internal object EmptyClickAction: () -> Unit {
    override fun invoke() = Unit
}
