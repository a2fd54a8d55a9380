/*
 * Callback that passes a chosen answer id straight to the game view model's updateUserAnswer.
 */
package com.norlaria.trivia.impl.ui.game

import com.norlaria.trivia.impl.viewmodel.TriviaGameViewModel

class UpdateUserAnswerHandler(private val triviaGameViewModel: TriviaGameViewModel) :
    (String) -> Unit {
    override fun invoke(answerId: String) {
        triviaGameViewModel.updateUserAnswer(answerId)
    }
}
