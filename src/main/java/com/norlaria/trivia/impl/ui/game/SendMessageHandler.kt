/*
 * A no-argument callback that sends the current chat message: it hides the soft keyboard, then
 * passes the current trivia's id and the message text to sendMessage.
 */
package com.norlaria.trivia.impl.ui.game

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.trivia.impl.viewmodel.TriviaFirebaseViewModel
import com.norlaria.trivia.impl.viewmodel.model.Trivia

class SendMessageHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val triviaFirebaseViewModel: TriviaFirebaseViewModel,
    private val currentTrivia: MutableState<Trivia?>,
    private val message: State<String>,
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        // The id goes through orZero because currentTrivia may hold null.
        triviaFirebaseViewModel.sendMessage(currentTrivia.value?.id.orZero(), message.value)
    }
}
