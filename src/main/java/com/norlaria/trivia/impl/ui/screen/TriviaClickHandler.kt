/*
 * Routes a trivia tap: with a user, it enrolls using the trivia's id; without one, it calls
 * goToAuth.
 */
package com.norlaria.trivia.impl.ui.screen

import com.norlaria.trivia.impl.viewmodel.model.Trivia

private class TriviaClickHandler(
    private val hasUser: Boolean,
    private val enrollTrivia: (triviaId: Long) -> Unit,
    private val goToAuth: () -> Unit,
): (Trivia) -> Unit {
    override fun invoke(trivia: Trivia) {
        // hasUser is fixed at construction, so a handler built before sign-in keeps calling
        // goToAuth.
        if (hasUser) {
            enrollTrivia(trivia.id)
        } else {
            goToAuth()
        }
    }
}
