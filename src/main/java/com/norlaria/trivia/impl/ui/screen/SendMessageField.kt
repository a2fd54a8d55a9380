/*
 * Builds the chat input composable: typed text is sent to the view model, and sending combines the
 * current trivia id with the latest message.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.trivia.impl.ui.components.TextFieldSendMessage
import com.norlaria.trivia.impl.viewmodel.TriviaFirebaseViewModel
import com.norlaria.trivia.impl.viewmodel.model.Trivia

internal class SendMessageField(
    val message: State<String>,
    val triviaFirebaseViewModel: TriviaFirebaseViewModel,
    val currentTrivia: MutableState<Trivia?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        return TextFieldSendMessage(
            Color(4293914364L),
            message.value,
            {
                // Edits are not stored in this class; each change goes to the view model, and the
                // field only shows message.value.
                triviaFirebaseViewModel.setMessageValue(
                    it
                )
            },
            {
                // Both State values are read at the moment send fires, so a trivia that is still
                // null reaches orZero, and the text sent is the text current at that moment.
                triviaFirebaseViewModel.sendMessage(currentTrivia.value?.id.orZero(), message.value)
            }
        )
    }
}
