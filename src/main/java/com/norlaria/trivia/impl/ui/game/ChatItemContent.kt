/*
 * Composable row for one chat message that also pages. After drawing the message, it checks
 * whether it is the last loaded chat. If so and the list is not finished, it requests more chats
 * for the current trivia.
 */
package com.norlaria.trivia.impl.ui.game

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.trivia.impl.ui.components.ItemChat
import com.norlaria.trivia.impl.viewmodel.TriviaFirebaseViewModel
import com.norlaria.trivia.impl.viewmodel.model.ChatTrivia
import com.norlaria.trivia.impl.viewmodel.model.Trivia

class ChatItemContent(
    private val items: List<Any>,
    private val triviaFirebaseViewModel: TriviaFirebaseViewModel,
    private val isEndOfList: State<Boolean>,
    private val chats: State<List<ChatTrivia>>,
    private val currentTrivia: MutableState<Trivia?>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry in items must be a ChatTrivia, or this cast throws.
        val item = items[index] as ChatTrivia
        ItemChat(item)
        // Position is checked in chats, not items: with 20 chats, only the one at index 19
        // triggers loading.
        if (!isEndOfList.value && chats.value.indexOf(item) == chats.value.size - 1) { // check if the current item is the last one
            triviaFirebaseViewModel.getLoadMoreChats(currentTrivia.value?.id.orZero())
        }
    }
}
