/*
 * Shows a trivia's live chat as a collapsible sheet, with a header, a connected-user count, a
 * paged message list and a jump-to-newest button. `ChatTriviaSheet` gets the view model, starts
 * the first chat load and owns the list scroll state, coroutine scope and arrow rotation
 * animation. It passes plain values and callbacks to the stateless `ChatTriviaSheetContent`, which
 * only draws. Paging is driven from the list: when the last chat is composed and `isEndOfList` is
 * false, `loadMoreChats` asks the model for the next page. The preview renders the content alone
 * with sample chats.
 */
package com.norlaria.trivia.impl.ui.sheets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.colorMid50
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.grey2
import com.norlaria.base.ui.light50
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.noRippleClickable
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.trivia.R
import com.norlaria.trivia.impl.ui.components.ItemChat
import com.norlaria.trivia.impl.utils.CurrentTrivia
import com.norlaria.trivia.impl.viewmodel.TriviaFirebaseViewModel
import com.norlaria.trivia.impl.viewmodel.model.ChatTrivia

import kotlinx.coroutines.launch

import org.koin.androidx.compose.getViewModel

/**
 * Chat
 */

@Composable
fun ChatTriviaSheet(
    model: TriviaFirebaseViewModel = getViewModel(),
    chats: List<ChatTrivia>,
    numberInCompetition: Int,
    isLoading: Boolean,
    isEndOfList: Boolean,
    triviaId: Long,
    isArrowDown: Boolean,
    onClickArrow: () -> Unit,
) {
    // Nullable where no software keyboard controller is available, which is why `hideKeyboard`
    // calls it with `?.`.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Animates between 0 and 180 degrees over 100 ms. When `isArrowDown` is true, the up-arrow
    // icon turns to point down.
    val rotationState by animateFloatAsState(
        targetValue = when (isArrowDown) {
            true -> 180f
            false -> 0f
        }, animationSpec = tween(
            durationMillis = 100
        ),
        label = ""
    )

    // Shared with the content so the jump button in this function can scroll the same list the
    // content displays.
    val listState = rememberLazyListState()
    // Tied to this composition, so a scroll started by the button is cancelled when the sheet
    // leaves the screen.
    val scope = rememberCoroutineScope()

    // Check state first item visible
    val firstVisibleItemIndex by remember {
        // Wrapping the read in `derivedStateOf` means this composable only recomposes when the
        // index changes, not on every pixel of scroll offset.
        derivedStateOf {
            listState.firstVisibleItemIndex
        }
    }

    // Load the chats of the trivia
    LaunchedEffect(Unit) {
        // `Unit` as the key runs this once per entry into composition. A later change of
        // `triviaId` does not reload the chats.
        model.getChats(triviaId)
    }

    // The first load uses the `triviaId` parameter, but paging reads
    // `CurrentTrivia.getCurrentTrivia()`. If that is null, `orZero` passes id 0.
    ChatTriviaSheetContent(
        state = listState,
        firstVisibleItemIndex = firstVisibleItemIndex,
        rotationState = rotationState,
        connecteds = numberInCompetition,
        chats = chats,
        isLoading = isLoading,
        isEndOfList = isEndOfList,
        loadMoreChats = {
            model.getLoadMoreChats(CurrentTrivia.getCurrentTrivia()?.id.orZero())
        },
        onClickButtonDown = {
            scope.launch {
                // With `reverseLayout`, item 0 sits at the bottom of the list, so this scrolls
                // back to the bottom.
                listState.animateScrollToItem(0)
            }
        },
        hideKeyboard = {
            keyboardController?.hide()
        },
        onClickArrow = onClickArrow
    )
}

/**
 * The default state is only used when the caller passes none, as the preview does. The scroll
 * button then has no effect outside this function.
 */
@Composable
private fun ChatTriviaSheetContent(
    state: LazyListState = rememberLazyListState(),
    firstVisibleItemIndex: Int,
    rotationState: Float,
    connecteds: Int,
    chats: List<ChatTrivia>,
    isLoading: Boolean,
    isEndOfList: Boolean,
    loadMoreChats: () -> Unit,
    onClickButtonDown: () -> Unit,
    hideKeyboard: () -> Unit,
    onClickArrow: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF2F4F7))
    ) {
        // The whole header width is the tap target for toggling the sheet, without a ripple.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable {
                    onClickArrow()
                }
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // One up-arrow drawable serves both sheet states, because `rotationState` flips it.
            Icon(
                painter = painterResource(id = com.norlaria.base.R.drawable.ic_arrow_up),
                contentDescription = null,
                modifier = Modifier
                    .rotate(rotationState),
                tint = grey2
            )
        }
        Divider(color = colorMid50)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Chat en vivo",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body2
            )
            // A 100 dp corner radius is larger than the badge's height, so both ends come out
            // fully round.
            Card(
                shape = RoundedCornerShape(100.dp),
                backgroundColor = Color.Transparent,
                border = BorderStroke(width = 1.dp, color = secondaryDark),
                elevation = 0.dp
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_students),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
                    // Shows `connecteds` exactly as given, with no formatting or capping.
                    Text(
                        text = connecteds.toString(),
                        color = secondaryDark,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.caption
                    )
                    Text(
                        text = "conectados",
                        color = secondaryDark,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Box(modifier = Modifier.fillMaxWidth()) {
                // `reverseLayout` puts the first chat at the bottom and stacks later entries
                // upward. The loading and end-of-list items, added after the chats, therefore
                // appear at the top. Tapping the list hides the keyboard.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .noRippleClickable {
                            // Hide keyboard
                            hideKeyboard()
                        }
                        .padding(vertical = 16.dp),
                    state = state,
                    reverseLayout = true
                ) {
                    // The lambda is inline content, so the paging check inside it runs every time
                    // a chat item is composed.
                    items(chats) { chat ->
                        ItemChat(chat)

                        // Last item list and has more items
                        if (!isEndOfList && chats.indexOf(chat) == chats.size - 1) {
                            loadMoreChats()
                        }
                    }

                    // Show loading pagination
                    if (isLoading) {
                        item {
                            LoadMoreItem()
                        }
                    }

                    // Show end of list message
                    if (isEndOfList) {
                        // `isLoading` and `isEndOfList` are checked separately, so both items
                        // appear if both flags are true.
                        item {
                            EndOfListChatMessage()
                        }
                    }
                }

                // Show button when the list is scrolled away from the first item
                if (firstVisibleItemIndex > 0) {
                    // Placed inside the same Box as the list, so `align(BottomCenter)` overlays it
                    // on the list's bottom edge.
                    Button(
                        onClick = {
                            onClickButtonDown()
                        },
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 16.dp),
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 0.dp
                        ),
                        shape = CircleShape,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = light50, contentColor = dark
                        )
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_input_arrow),
                            contentDescription = null
                        )
                    }
                }
            }
        }

        // A 20 dp strip that fades from an opaque tint to fully transparent along a vertical
        // gradient.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .background(
                    brush = Brush.verticalGradient(listOf(Color(0xFFF1F3FF), Color(0x00F1F3FF)))
                )
        )
    }
}

/**
 * Row shown while an older page of the chat loads.
 */
@Composable
internal fun LoadMoreItem() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Row shown once no older messages remain.
 */
@Composable
internal fun EndOfListChatMessage() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text("No hay mensajes anteriores", style = MaterialTheme.typography.caption)
    }
}

@Composable
@Preview
private fun ChatTriviaSheetPreview() {
    NorlariaTheme {
        // `isLoading = true` shows the loading row in the preview, and `firstVisibleItemIndex = 0`
        // keeps the jump button hidden. `rotationState = 180f` draws the arrow pointing down.
        ChatTriviaSheetContent(
            connecteds = 4,
            chats = listOf(
                ChatTrivia(senderName = "sdfa", content = "sadf"),
                ChatTrivia(senderName = "sdfa", content = "sadf sad fa df asd fa sdfa  sada sdf"),
                ChatTrivia(senderName = "sdfa", content = "sadf fds sd fsadf ad sf asd fa sddf as f"),
            ),
            isLoading = true,
            isEndOfList = false,
            loadMoreChats = {},
            onClickButtonDown = {},
            hideKeyboard = {},
            onClickArrow = {},
            rotationState = 180f,
            firstVisibleItemIndex = 0
        )
    }
}
