/*
 * Draws one chat message of a lazy list in purple2 and drives paging. When the drawn item is the
 * last entry of chats and isEndOfList is false, it asks viewModel for more chats of triviaId.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norlaria.base.ui.purple2
import com.norlaria.trivia.impl.ui.components.ItemChat
import com.norlaria.trivia.impl.viewmodel.TriviaFirebaseViewModel
import com.norlaria.trivia.impl.viewmodel.model.ChatTrivia

internal class TriviaResultsChatItem(
    val items: List<ChatTrivia>,
    val viewModel: TriviaFirebaseViewModel,
    val triviaId: Long,
    val isEndOfList: State<Boolean>,
    val chats: State<List<ChatTrivia>>
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index selects from items, but the end check uses the item's position in chats, found
        // by equality.
        val item = items[index]
        ItemChat(chat = item, usernameColor = purple2)
        // Showing the last loaded chat requests the next page
        if (!isEndOfList.value && chats.value.indexOf(item) == chats.value.size - 1) {
            // This runs during composition, so each recomposition of the last row calls it again
            // while the condition holds. If chats is empty, indexOf gives -1 and size - 1 is also
            // -1, so the request is made too.
            viewModel.getLoadMoreChats(triviaId)
        }
    }
}
