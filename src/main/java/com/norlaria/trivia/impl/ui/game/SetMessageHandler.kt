/*
 * Forwards each new text value to the Firebase view model's setMessageValue, as a one-argument
 * callback.
 */
package com.norlaria.trivia.impl.ui.game

import com.norlaria.trivia.impl.viewmodel.TriviaFirebaseViewModel

class SetMessageHandler(private val triviaFirebaseViewModel: TriviaFirebaseViewModel) :
    (String) -> Unit {
    override fun invoke(newText: String) {
        triviaFirebaseViewModel.setMessageValue(newText)
    }
}
