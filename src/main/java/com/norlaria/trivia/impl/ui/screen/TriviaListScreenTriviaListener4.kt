/*
 * A stateless Trivia listener whose invoke ignores its argument and does nothing.
 */
package com.norlaria.trivia.impl.ui.screen

import com.norlaria.trivia.impl.viewmodel.model.Trivia

private object TriviaListScreenTriviaListener4: (Trivia) -> Unit {
    override fun invoke(it: Trivia) {}
}
