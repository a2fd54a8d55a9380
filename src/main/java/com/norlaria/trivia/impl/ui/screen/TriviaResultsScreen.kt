/*
 * Builds the trivia results screen: an embedded YouTube video with the connected-user count over
 * it, a winners headline that can open a bottom sheet listing the winners, and a paged live chat.
 * TriviaResultsScreen collects state flows from TriviaResultsViewModel and TriviaFirebaseViewModel
 * and passes plain values down to TriviaResultsHeader, TriviaResultsBody and BottomBar.
 * TriviaResultsBody drives chat paging itself: it calls getChats once on entry and
 * getLoadMoreChats whenever the last loaded chat is composed, until the view model reports the
 * end of the list. The header
 * owns the player view, ties playback to the host lifecycle and releases the player when it leaves
 * composition.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.dark2_50
import com.norlaria.base.ui.light50
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.extensions.findActivity
import com.norlaria.base.ui.extensions.noRippleClickable
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.trivia.R
import com.norlaria.trivia.impl.ui.components.ItemChat
import com.norlaria.trivia.impl.ui.components.TextFieldSendMessage
import com.norlaria.trivia.impl.ui.sheets.WinnersSheet
import com.norlaria.trivia.impl.utils.CurrentTrivia
import com.norlaria.trivia.impl.viewmodel.TriviaFirebaseViewModel
import com.norlaria.trivia.impl.viewmodel.TriviaResultsViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel
import kotlin.text.Regex

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TriviaResultsScreen(
    triviaGameViewModel: TriviaResultsViewModel = getViewModel(),
    triviaFirebaseViewModel: TriviaFirebaseViewModel = getViewModel()
) {
    val scope = rememberCoroutineScope()
    // The sheet starts hidden and opens only through the showWinners callback passed to
    // TriviaResultsBody.
    val sheetState =
        rememberModalBottomSheetState(initialValue = (ModalBottomSheetValue.Hidden))

    // Reads CurrentTrivia.getCurrentTrivia() once, on first composition; the delegated value is
    // read-only here, so later changes to that holder do not reach this screen.
    val currentTrivia by remember {
        mutableStateOf(
            CurrentTrivia.getCurrentTrivia()
        )
    }

    // Each flow is collected as Compose state, so a new emission recomposes only the readers
    // below; numberOfWinners feeds the headline count and winners feeds the sheet list, and the
    // two come from separate flows.
    val usersInCompetition by triviaGameViewModel.usersInCompetition.collectAsState()
    val numberOfWinners by triviaGameViewModel.numberWinners.collectAsState()
    val winners by triviaGameViewModel.winners.collectAsState()
    val message by triviaFirebaseViewModel.message.collectAsState()

    // The sheet's close callback hides it in a coroutine because hide() is a suspending animation.
    ModalBottomSheetLayout(
        sheetContent = { WinnersSheet(winners = winners) { scope.launch { sheetState.hide() } } },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp),
        sheetBackgroundColor = white
    ) {
        // Both the bottom bar and the body unwrap currentTrivia.id with !!, so a trivia with a
        // non-null id must be set before this screen is shown, or composition throws.
        Scaffold(
            backgroundColor = Color(0xFFEFEEFC),
            topBar = {
                TriviaResultsHeader(usersInCompetition)
            },
            bottomBar = {
                BottomBar(triviaFirebaseViewModel, currentTrivia?.id.orZero(), message)
            },
        ) {
            // Passing the Scaffold's inner padding keeps the body clear of the header and bottom
            // bar.
            TriviaResultsBody(
                triviaId = currentTrivia?.id.orZero(),
                paddingValues = it,
                winners = numberOfWinners
            ) {
                // show() suspends while the sheet animates, so it runs in the remembered scope
                // rather than directly in the click handler.
                scope.launch { sheetState.show() }
            }
        }
    }
}

@Composable
fun TriviaResultsHeader(connecteds: Int) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the player only after onReady has fired; until then the lifecycle observer's play and
    // pause calls are skipped through the safe call.
    var player: YouTubePlayer? = null
    val playerStateListener = object : AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {
            player = youTubePlayer
            // The results show the trivia's closing stream from its start.
            youTubePlayer.loadVideo(
                getVideoStreamingCode(CurrentTrivia.getCurrentTrivia()?.streamingUrlEnd.orEmpty()),
                0f
            )
        }
    }
    // AndroidView's factory runs only on the first composition, so only the view passed to it at
    // that point is initialized and shown.
    val playerView = YouTubePlayerView(context)
    val options = IFramePlayerOptions.Builder()
        .controls(0)
        .fullscreen(1) // enable full screen button
        .autoplay(1) // autoplay the video
        .rel(0)
        .ivLoadPolicy(3)
        .ccLoadPolicy(1)
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16 / 9f),
            factory = {
                playerView.apply {
                    // Automatic initialization is turned off so that the explicit initialize call
                    // below, with this listener and these options, is the only setup.
                    this.enableAutomaticInitialization = false
                    this.initialize(playerStateListener, options.build())
                }
            }
        )
        // Release the player when it leaves the composition
        DisposableEffect(Unit) {
            // Release happens only when the context resolves to an Activity; otherwise disposal
            // does nothing. Keyed on Unit, the effect is created once for as long as the header
            // stays composed.
            val activity = context.findActivity()
            if (activity == null) {
                onDispose { }
            } else {
                onDispose {
                    playerView.removeYouTubePlayerListener(playerStateListener)
                    playerView.release()
                    player = null
                }
            }
        }
        // Play and pause the player along with the lifecycle
        DisposableEffect(lifecycleOwner) {
            // Keyed on lifecycleOwner, so a new owner removes the old observer and registers a
            // fresh one.
            val lifecycle = lifecycleOwner.lifecycle
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    // An ON_RESUME that arrives before onReady finds player null and does nothing.
                    Lifecycle.Event.ON_RESUME -> player?.play()
                    Lifecycle.Event.ON_PAUSE -> player?.pause()
                    else -> Unit
                }
            }

            lifecycle.addObserver(observer)
            onDispose {
                // Removing the observer on dispose stops play and pause calls from reaching a
                // player that has already been released.
                lifecycle.removeObserver(observer)
            }
        }

        // The transparent, flat app bar is drawn in the same Box after the video, so it sits over
        // the top of the video.
        TopAppBar(
            title = {
                val shape = RoundedCornerShape(50.dp * 2)
                Card(
                    backgroundColor = dark2_50,
                    shape = shape,
                    elevation = 0.dp
                ) {
                    // Shows the connected-user count passed in from the results view model.
                    Text("$connecteds")
                }
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
            actions = {
                IconButton(
                    onClick = {
                        context.findActivity()?.finish()
                    },
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null, tint = white)
                }
            },
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TriviaResultsBody(
    triviaFirebaseViewModel: TriviaFirebaseViewModel = getViewModel(),
    triviaId: Long,
    paddingValues: PaddingValues,
    winners: Int,
    showWinners: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    val lazyColumnState = rememberLazyListState()

    // derivedStateOf recomposes readers only when the first visible index changes, not on every
    // scrolled pixel.
    val firstVisibleItemIndex by remember { derivedStateOf { lazyColumnState.firstVisibleItemIndex } }
    val chats by triviaFirebaseViewModel.chatList.collectAsState()
    val isLoading by triviaFirebaseViewModel.isLoading.collectAsState()
    val reachedEndOfList by triviaFirebaseViewModel.isEndOfList.collectAsState()
    val fetchNewItems by triviaFirebaseViewModel.fetchNewItems.collectAsState()

    // Keyed on Unit, this loads the first chat page once when the body enters composition.
    LaunchedEffect(Unit) {
        triviaFirebaseViewModel.getChats(triviaId)
    }

    // Resetting the flag to false after the scroll lets a later true emission restart this effect.
    // The restart caused by the switch to false skips the branch.
    LaunchedEffect(key1 = fetchNewItems) {
        if (fetchNewItems) {
            lazyColumnState.animateScrollToItem(index = 0)
            triviaFirebaseViewModel.updateFetchNewItems(false)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFEFEEFC))
            .padding(paddingValues)
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(
                text = buildAnnotatedString {
                    // With winners = 1 this reads "Tenemos 1 ganador"; with 0 or 3 it uses the
                    // plural, e.g. "Tenemos 3 ganadores", and only the number is drawn in
                    // secondaryDark.
                    append("Tenemos ")
                    withStyle(SpanStyle(color = secondaryDark)) {
                        append("$winners")
                    }
                    when (winners) {
                        0 -> append(" ganadores")
                        1 -> append(" ganador")
                        else -> append(" ganadores")
                    }
                },
                style = MaterialTheme.typography.h2,
                fontWeight = FontWeight.Bold,
            )
            // Any positive count shows the congratulations face; 0 shows the sad face.
            Image(
                painter = painterResource(id = if (winners > 0) R.drawable.ic_face_congratulations else R.drawable.ic_face_sad),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }

        // The button that opens the winners sheet appears only when there is at least one winner,
        // so an empty sheet is never offered from here.
        if (winners > 0) {
            NorlariaButton.Small(modifier = Modifier.wrapContentWidth(), text = "Conoce a los ganadores") {
                showWinners()
            }
        }

        Text(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 24.dp, bottom = 4.dp)
                .align(Alignment.Start),
            text = "Chat en vivo",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body1,
        )
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // With reverseLayout, index 0 sits at the bottom and the last item of chats at the
            // top, so scrolling up moves toward chats.last().
            LazyColumn(
                state = lazyColumnState,
                reverseLayout = true,
                modifier = Modifier
                    .fillMaxSize()
                    .noRippleClickable {
                        // A tap anywhere on the chat list dismisses the soft keyboard without a
                        // ripple.
                        keyboardController?.hide()
                    }
            ) {
                items(chats) { chat ->
                    ItemChat(chat = chat)
                    // Load the next page once the last chat is shown
                    if (chat == chats.last() && !reachedEndOfList) {
                        // Keyed on chats.size, so recomposing the same last item does not fetch
                        // again. A new request starts only after a page changes the list size and
                        // the new last item is composed.
                        LaunchedEffect(chats.size) {
                            triviaFirebaseViewModel.getLoadMoreChats(triviaId)
                        }
                    }
                }

                if (isLoading) {
                    item {

                    }
                }

                if (reachedEndOfList) {
                    item {

                    }
                }
            }
            // Index 0 is the bottom of the reversed list, so the button appears once the user has
            // scrolled up away from the bottom.
            if (firstVisibleItemIndex > 0) {
                Button(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = light50,
                        contentColor = dark
                    ),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp
                    ),
                    onClick = {
                        scope.launch {
                            // Jumps straight back to the bottom item with no animation, unlike the
                            // animated scroll used when new items are fetched.
                            lazyColumnState.scrollToItem(index = 0, scrollOffset = 0)
                        }
                    },
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_input_arrow), contentDescription = null)

                }
            }
            // Fade the top edge of the chat into the background
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color(0xFFEFEEFC), Color(0x00EFEEFC))
                        )
                    )
            )
        }
    }
}

/**
 * Takes the characters after "embed/" up to the next '/' or '?'; for example
 * ".../embed/abc123?x=1" yields "abc123".
 */
/**
 * The field to write to the live chat; sending hides the keyboard.
 */
@Composable
private fun BottomBar(triviaFirebaseViewModel: TriviaFirebaseViewModel, triviaId: Long, message: String) {
    val keyboardController = LocalSoftwareKeyboardController.current
    TextFieldSendMessage(
        backgroundColor = white,
        message = message,
        onValueChange = { triviaFirebaseViewModel.setMessageValue(it) },
        sendMessage = {
            keyboardController?.hide()
            triviaFirebaseViewModel.sendMessage(triviaId, message)
        }
    )
}

internal fun getVideoStreamingCode(url: String): String {
    val regex = Regex("embed/([^/?]+)")
    val matchResult = regex.find(url)

    // Group 1 is the captured code. With no match, the result is an empty string.
    return matchResult?.groupValues?.getOrNull(1) ?: ""
}
