/*
 * Shows one trivia's detail screen in Compose and connects it to three Koin view models and the
 * shared remaining-time flow. It reads the trivia id from the launching intent, loads the trivia
 * and its chat once, and passes every collected state value into TriviaDetailScreen. The screen
 * gets callbacks that edit and send chat messages, enroll the user and fill the chat bottom sheet.
 * A user without a session is sent to the auth activity first, and the trivia is reloaded after a
 * successful login.
 */
package com.norlaria.trivia.impl.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.trivia.impl.ui.sheets.ChatTriviaSheet
import com.norlaria.trivia.impl.ui.screen.TriviaDetailScreen
import com.norlaria.trivia.impl.utils.TriviaGameFirebaseUtils
import com.norlaria.trivia.impl.viewmodel.TriviaDetailViewModel
import com.norlaria.trivia.impl.viewmodel.TriviaFirebaseViewModel
import com.norlaria.trivia.impl.viewmodel.TriviaResultsViewModel
import org.koin.androidx.compose.getViewModel

class TriviaDetailActivity: ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The window resizes when the soft keyboard opens, so the keyboard does not cover the
        // bottom of the layout.
        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setContent {
            NorlariaTheme {

                val context = LocalContext.current

                val detailViewModel: TriviaDetailViewModel = getViewModel()
                val statisticsViewModel: TriviaResultsViewModel = getViewModel()
                val firebaseViewModel: TriviaFirebaseViewModel = getViewModel()
                // The id is read from the intent only once. A missing extra gives 0L, which then
                // goes to every load, chat and enroll call below.
                val triviaId by remember {
                    mutableStateOf(intent.getLongExtra("triviaId", 0L))
                }
                val usersInCompetition by statisticsViewModel.usersInCompetition.collectAsState()
                val trivia by detailViewModel.trivia.collectAsState()
                val isLoading by detailViewModel.loading.collectAsState()
                val message by firebaseViewModel.message.collectAsState()
                val chatTrivia by firebaseViewModel.chatList.collectAsState()
                val chatLoading by firebaseViewModel.isLoading.collectAsState()
                val isEndOfList by firebaseViewModel.isEndOfList.collectAsState()
                val time by TriviaGameFirebaseUtils.currentTimeRemaining.collectAsState()
                var showBottomSheet by remember { mutableStateOf(false) }
                val scaffoldState = rememberBottomSheetScaffoldState()
                // The trivia is reloaded only when the result is RESULT_OK and LOGIN_SUCCESS is
                // true. A cancelled login or one without that extra leaves the screen as it is.
                val launcher = rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()){
                    if(it.resultCode == RESULT_OK && it.data?.getBooleanExtra("LOGIN_SUCCESS", false) == true) {
                        detailViewModel.getTrivia(triviaId)
                    }
                }
                // The Unit key makes the trivia and chat load run once when this content enters
                // composition, not on every recomposition.
                LaunchedEffect(key1 = Unit) {
                    detailViewModel.getTrivia(triviaId)
                    firebaseViewModel.getChats(triviaId)
                }
                // When the effect starts, it copies the sheet's expansion into showBottomSheet.
                // After that, the sheet's own callback toggles the flag.
                LaunchedEffect(key1 = scaffoldState.bottomSheetState) {
                    showBottomSheet = (scaffoldState.bottomSheetState.isExpanded)
                }
                // Nothing is drawn until the trivia has loaded and is non-null.
                trivia?.let {
                    // With no extras the safe call gives null, and orFalse turns that into a plain
                    // Boolean.
                    val isNextTrivia = intent.extras?.getBoolean("isNextTrivia").orFalse()
                    TriviaDetailScreen(trivia = it, loading = isLoading, time = time, message = message,isNextTrivia = isNextTrivia, showBottomSheet = showBottomSheet, scaffoldState = scaffoldState, {newText->
                        firebaseViewModel.setMessageValue(newText)
                    }, {id, text->
                        firebaseViewModel.sendMessage(id, text)
                    }, {
                        // For a signed-in user, enrollment sets RESULT_OK with the trivia id so
                        // the caller can tell which trivia was joined. The activity stays open.
                        if(detailViewModel.hasUser()){
                            detailViewModel.enrollTrivia(triviaId)
                            val intent = Intent()
                            intent.putExtra("triviaId", triviaId)
                            setResult(RESULT_OK, intent)
                        }else {
                            launcher.launch(NavigationActivity.getAuthActivityIntent(context))
                        }
                    },{
                        // Chat state and the competitors from the statistics view model fill the
                        // sheet, and its callback flips showBottomSheet.
                        ChatTriviaSheet(chats = chatTrivia, numberInCompetition = usersInCompetition, isLoading = chatLoading, isEndOfList = isEndOfList, triviaId = triviaId, isArrowDown = scaffoldState.bottomSheetState.isExpanded) {
                            showBottomSheet = !showBottomSheet
                        }
                    })
                }


            }
        }
    }
}
