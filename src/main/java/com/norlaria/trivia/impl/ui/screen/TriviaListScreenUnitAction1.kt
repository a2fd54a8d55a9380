/*
 * A stateless () -> Unit whose invoke returns immediately with no effect.
 */
package com.norlaria.trivia.impl.ui.screen

private object TriviaListScreenUnitAction1: () -> Unit {
    override fun invoke() {}
}
