/*
 * Builds the content of a lazy chat list: one row per chat, then a centered spinner while loading,
 * then a padded end-of-history note once no older messages remain. All state is read inside the
 * returned builder each time it runs, not when chatListContent is called.
 */
package com.norlaria.trivia.impl.ui.game

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norlaria.trivia.impl.viewmodel.TriviaFirebaseViewModel
import com.norlaria.trivia.impl.viewmodel.model.ChatTrivia
import com.norlaria.trivia.impl.viewmodel.model.Trivia

internal fun chatListContent(
    chats: State<List<ChatTrivia>>,
    triviaFirebaseViewModel: TriviaFirebaseViewModel,
    isEndOfList: State<Boolean>,
    currentTrivia: MutableState<Trivia?>,
    isLoading: State<Boolean>,
): LazyListScope.() -> Unit =
    fun LazyListScope.() {
        // Read once so the item count and the list handed to the row content come from the same
        // snapshot.
        val chatList = chats.value
        // With a null key, rows are identified by their index in the list.
        items(
            count = chatList.size,
            key = null,
            contentType = { null },
            itemContent = ChatItemContent(
                items = chatList,
                triviaFirebaseViewModel = triviaFirebaseViewModel,
                isEndOfList = isEndOfList,
                chats = chats,
                currentTrivia = currentTrivia
            )
        )
        // Checked independently of the end flag, so the spinner and the note can both appear,
        // spinner first.
        if (isLoading.value) {
            item {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
        if (isEndOfList.value) {
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("No more older messages available", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
