/*
 * Runs the live trivia game screen: a question card whose background colour animates with each
 * game phase, an optional live chat, and a one-time jump to a finish or results activity when the
 * game ends. Game phase, answer outcome, winner flags, chat visibility and user role come from the
 * game view model's uiState. The chat list, draft message, loading flag and end-of-list flag come
 * from the Firebase view model. On first composition the screen loads chats for the current trivia
 * id and starts the start-game timer, and from then on it only reacts to the state those two view
 * models emit.
 */
package com.norlaria.trivia.impl.ui.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.colorSuccess
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.light50
import com.norlaria.base.ui.salmon
import com.norlaria.base.ui.white
import com.norlaria.base.ui.extensions.noRippleClickable
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.trivia.R
import com.norlaria.trivia.impl.model.TriviaUserType
import com.norlaria.trivia.impl.ui.activities.TriviaFinishActivity
import com.norlaria.trivia.impl.ui.activities.TriviaResultsActivity
import com.norlaria.trivia.impl.ui.components.ItemChat
import com.norlaria.trivia.impl.ui.components.TextFieldSendMessage
import com.norlaria.trivia.impl.ui.dialog.WasEliminatedDialog
import com.norlaria.trivia.impl.ui.sheets.EndOfListChatMessage
import com.norlaria.trivia.impl.ui.sheets.LoadMoreItem
import com.norlaria.trivia.impl.utils.CurrentTrivia
import com.norlaria.trivia.impl.utils.TriviaSounds
import com.norlaria.trivia.impl.viewmodel.TriviaFirebaseViewModel
import com.norlaria.trivia.impl.viewmodel.TriviaGameViewModel
import com.norlaria.trivia.impl.viewmodel.model.ChatTrivia
import com.norlaria.trivia.impl.viewmodel.model.Trivia
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

@Composable
fun TriviaGameScreen(
    triviaGameViewModel: TriviaGameViewModel = getViewModel(),
    triviaFirebaseViewModel: TriviaFirebaseViewModel = getViewModel()
) {
    val context = LocalContext.current
    // The screen must be hosted directly by an Activity, because the cast throws if the local
    // context is anything else; the activity is later finished when navigating away.
    val activity = context as Activity
    val keyboardController = LocalSoftwareKeyboardController.current
    val scrollState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    //Todo valores usados en el chat
    val isLoading by triviaFirebaseViewModel.isLoading.collectAsState()
    val isEndOfList by triviaFirebaseViewModel.isEndOfList.collectAsState()
    val uiState by triviaGameViewModel.uiState.collectAsState()

    val chats by triviaFirebaseViewModel.chatList.collectAsState()
    val message by triviaFirebaseViewModel.message.collectAsState()
    val fetchNewItems by triviaFirebaseViewModel.fetchNewItems.collectAsState()

    // Navigation runs in the composition body, not in an effect, so every recomposition while
    // isWinner or noWinners stays true would start another activity. This remembered flag makes
    // the redirect fire only once.
    var wasRedirect by remember { mutableStateOf(false) }
    // Reading the index through derivedStateOf makes this value change only when the first visible
    // item index changes, so the scroll button condition below is recomputed per item, not per
    // pixel of scrolling.
    val firstVisibleItemIndex by remember { derivedStateOf { scrollState.firstVisibleItemIndex } }

    // The trivia is read from CurrentTrivia once, at first composition. Later changes to
    // CurrentTrivia.getCurrentTrivia() are not seen by this screen.
    var currentTrivia by remember {
        mutableStateOf(CurrentTrivia.getCurrentTrivia())
    }

    // Keyed on Unit, so this runs once each time the screen enters composition. A null trivia id
    // is turned into 0 by orZero before chats are requested.
    LaunchedEffect (Unit) {
        //Todo -- se consume para poder usar el chat
        triviaFirebaseViewModel.getChats(currentTrivia?.id.orZero())
        triviaGameViewModel.startTimerForStartGame()
    }

    // Re-runs each time fetchNewItems changes. When it becomes true, the list scrolls to item 0
    // and the flag is reset to false, so the next true value triggers the scroll again.
    LaunchedEffect(fetchNewItems) {
        if (fetchNewItems) {
            scrollState.animateScrollToItem(0)
            triviaFirebaseViewModel.updateFetchNewItems(false)
        }
    }
    Scaffold(
        bottomBar = {
            if (uiState.showChat) {
                // The send handler hides the keyboard first, then sends the draft message
                // currently held in state under the trivia id (0 when there is none).
                TextFieldSendMessage(
                    message = message,
                    onValueChange = { triviaFirebaseViewModel.setMessageValue(it) },
                    sendMessage = {
                        keyboardController?.hide()
                        triviaFirebaseViewModel.sendMessage(currentTrivia?.id.orZero(), message)
                    }
                )
            }
        },
        backgroundColor = white
    ) {
        Box(
            modifier =
            Modifier
                .fillMaxSize()
                .background(white)
        ) {
            Image(
                modifier = Modifier
                    .fillMaxSize(),
                painter = painterResource(id = R.drawable.bg_questions_trivia),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Each game phase maps to a target colour, and the card fades to it linearly over
                // 500 ms. For example, CHECK_USER_ANSWER becomes salmon only when isAnswerWrong is
                // true; false or null both give colorSuccess.
                val animatedColor by animateColorAsState(
                    targetValue = when (uiState.gameUiStateEvent) {
                        TriviaGameUiStateEvent.START_GAME -> Color(0xFFD6D8FF)
                        TriviaGameUiStateEvent.SHOW_QUESTION -> white
                        TriviaGameUiStateEvent.CHECK_USER_ANSWER ->
                            if (uiState.isAnswerWrong == true)
                                salmon
                            else
                                colorSuccess

                        TriviaGameUiStateEvent.SHOW_EXPLICATION -> white
                        TriviaGameUiStateEvent.GO_TO_NEXT_QUESTION -> Color(0xFFD6D8FF)
                        TriviaGameUiStateEvent.NO_WINNERS -> Color(0xFFD6D8FF)
                    },
                    animationSpec = tween(durationMillis = 500, easing = LinearEasing),
                    label = ""
                )
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 400.dp)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    shape = RoundedCornerShape(24.dp),
                    backgroundColor = animatedColor,
                    elevation = 5.dp
                ) {
                    // The card body receives the activity and the view model, so its content can
                    // react to the current phase and call back into the game logic.
                    TriviaGameCardContent(context, uiState, triviaGameViewModel, activity)
                }

                // A winning PLAYER goes to the finish activity and hears the win sound; any other
                // role goes to results. This check comes before noWinners, so if both flags are
                // true the winner path is the one taken.
                if (uiState.isWinner && !wasRedirect) {
                    wasRedirect = true
                    if (uiState.gameUserRole == TriviaUserType.PLAYER) {
                        goToCongratulations(context, activity)
                        TriviaSounds.INSTANCE.play(context, TriviaSounds.winTrivia)
                    }else{
                        goToResults(context, activity)
                    }
                }
                // When nobody wins, every role is sent to results. The shared wasRedirect flag
                // keeps this from firing after a winner redirect.
                if (uiState.noWinners && !wasRedirect) {
                    wasRedirect = true
                    goToResults(context, activity)
                }

                if(uiState.showChat){
                    Text(
                        modifier = Modifier
                            .align(alignment = Alignment.Start)
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                        text = "Chat en vivo",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.body1,
                    )
                    // Todo Chat Trivia
                    Box (
                        modifier = Modifier
                    ){
                        // With reverseLayout, item 0 sits at the bottom and the list grows upward.
                        // Tapping anywhere on the list hides the keyboard without showing a
                        // ripple.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .noRippleClickable(onClick = {
                                    keyboardController?.hide()
                                }),
                            state = scrollState,
                            reverseLayout = true
                        ) {
                            // Receives the loading and end-of-list flags together with the view
                            // model, so the item list itself can show a loading row and ask for
                            // more chats when older items come into view.
                            TriviaChatItems(
                                chats = chats,
                                model = triviaFirebaseViewModel,
                                isEndOfList = isEndOfList,
                                currentTrivia = currentTrivia,
                                isLoadingMoreItems = isLoading
                            )
                        }

                        // The button appears only after the user has scrolled away from item 0.
                        // For example, with index 3 showing first, the button is visible; tapping
                        // it animates back to 0, and the index drops to 0, which hides the button
                        // again.
                        if (firstVisibleItemIndex > 0) {
                            Button(
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = 16.dp),
                                onClick = {
                                    scope.launch {
                                        // animateScrollToItem is a suspend function, so the click
                                        // launches it in the remembered composition scope; that
                                        // scope is cancelled when the screen leaves composition.
                                        scrollState.animateScrollToItem(0)
                                    }
                                },
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = light50,
                                    contentColor = dark
                                ),
                                shape = CircleShape,
                                elevation = ButtonDefaults.elevation(0.dp, 0.dp)
                            ) {
                                ScrollToTopIcon()
                            }
                        }
                    }
                }
            }
        }
    }

    // isAnswerWrong is nullable, so the dialog shows only when it is exactly true and the shown
    // flag is still false. Dismissing the dialog calls back into the view model.
    if (uiState.isAnswerWrong == true && !uiState.dialogWasEliminatedShowed) {
        WasEliminatedDialog(onClose = { triviaGameViewModel.hideDialogWasEliminated() })
    }

}

/**
 * The card shows GameStateContent for the latest state.
 */
@Composable
private fun TriviaGameCardContent(
    context: Context,
    uiState: TriviaGameUiState,
    triviaGameViewModel: TriviaGameViewModel,
    activity: Activity
) {
    val gameUiState = rememberUpdatedState(uiState)
    GameStateContent(context, gameUiState, triviaGameViewModel, activity)()
}

/**
 * The chat rows, newest first; reaching the oldest loaded row asks for the next page.
 */
private fun LazyListScope.TriviaChatItems(
    chats: List<ChatTrivia>,
    model: TriviaFirebaseViewModel,
    isEndOfList: Boolean,
    currentTrivia: Trivia?,
    isLoadingMoreItems: Boolean
) {
    items(chats) { chat ->
        ItemChat(chat)
        if (!isEndOfList && chats.indexOf(chat) == chats.size - 1) {
            model.getLoadMoreChats(currentTrivia?.id.orZero())
        }
    }
    if (isLoadingMoreItems) {
        item { LoadMoreItem() }
    }
    if (isEndOfList) {
        item { EndOfListChatMessage() }
    }
}

/**
 * Arrow of the button that goes back to the newest message.
 */
@Composable
private fun ScrollToTopIcon() {
    Icon(painter = painterResource(id = R.drawable.ic_input_arrow), contentDescription = null)
}

/**
 * The new activity is started before the host is finished, so the game screen is removed and Back
 * does not return to it.
 */
internal fun goToResults(context: Context, activity: Activity) {
    context.startActivity(Intent(context, TriviaResultsActivity::class.java))
    activity.finish()
}

/**
 * This follows the same start-then-finish order as goToResults, but targets the finish activity.
 */
internal fun goToCongratulations(context: Context, activity: Activity) {
    context.startActivity(Intent(context, TriviaFinishActivity::class.java))
    activity.finish()
}
