/*
 * A stateless () -> Unit whose invoke returns immediately with no effect.
 */
package com.norlaria.trivia.impl.ui.screen

private object TriviaListScreenUnitAction3: () -> Unit {
    override fun invoke() {}
}
