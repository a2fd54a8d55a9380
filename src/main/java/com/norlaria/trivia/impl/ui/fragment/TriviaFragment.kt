/*
 * Shows the trivia list as a Compose screen inside a fragment, backed by a TriviaListViewModel
 * that Koin provides. The view model's triviaList and loading flows are collected as state and
 * passed to TriviaListScreen. The screen's callbacks either call view model methods directly or
 * launch the login and detail activities. When those activities return, a successful login reloads
 * the whole list, and a finished detail screen updates one entry by its id. The list is also
 * reloaded each time the lifecycle owner resumes.
 */
package com.norlaria.trivia.impl.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.trivia.impl.ui.activities.TriviaDetailActivity
import com.norlaria.trivia.impl.ui.screen.TriviaListScreen
import com.norlaria.trivia.impl.utils.TriviaGameFirebaseUtils
import com.norlaria.trivia.impl.viewmodel.TriviaListViewModel
import org.koin.androidx.compose.getViewModel

class TriviaFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code as a ComposeView, so the inflater and container are not used;
        // the content is set once, when the view is created.
        return ComposeView(requireContext()).apply {
            setContent {
                NorlariaTheme {
                    val viewModel = getViewModel<TriviaListViewModel>()
                    val lifecycleOwner = LocalLifecycleOwner.current

                    // The list is reloaded only when the auth activity returns RESULT_OK and sets
                    // the LOGIN_SUCCESS extra to true. A null intent or a missing extra compares
                    // as null or false against true, so nothing happens.
                    val loginLauncher = rememberLauncherForActivityResult(
                        contract = ActivityResultContracts.StartActivityForResult()
                    ) { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            val data = result.data
                            if (data?.getBooleanExtra("LOGIN_SUCCESS", false) == true) {
                                viewModel.getTriviaList()
                            }
                        }
                    }

                    val triviaDetailLauncher = rememberLauncherForActivityResult(
                        contract = ActivityResultContracts.StartActivityForResult()
                    ) { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            val data = result.data
                            // If the result has no intent, null is passed to updateTriviaList. If
                            // the intent has no triviaId extra, the default 0 is passed instead.
                            viewModel.updateTriviaList(data?.getLongExtra("triviaId", 0))
                        }
                    }

                    // The effect is keyed on lifecycleOwner, so if the owner changes, the old
                    // observer is removed and a new one is added. onDispose removes the observer
                    // so it does not outlive the composition.
                    DisposableEffect(lifecycleOwner) {
                        val observer = LifecycleEventObserver { _, event ->
                            if (event == Lifecycle.Event.ON_RESUME) {
                                // ON_RESUME also fires when the screen is first shown, so this
                                // call gives the first load as well as a refresh on return from
                                // another screen.
                                viewModel.getTriviaList()
                            }
                        }
                        lifecycleOwner.lifecycle.addObserver(observer)
                        onDispose {
                            lifecycleOwner.lifecycle.removeObserver(observer)
                        }
                    }

                    val triviaListState by viewModel.triviaList.collectAsState()
                    val loadingState by viewModel.loading.collectAsState()
                    val time by TriviaGameFirebaseUtils.currentTimeRemaining.collectAsState()

                    Firebase.auth

                    val database: FirebaseDatabase = remember { FirebaseDatabase.getInstance() }

                    // State variables
                    var triviaIdState by remember { mutableStateOf(0L) }
                    var correctState by remember { mutableStateOf(0) }
                    var wrongState by remember { mutableStateOf(0) }
                    var skippedState by remember { mutableStateOf(0) }
                    var totalPointsState by remember { mutableStateOf(0) }
                    var loadingStateCalculating by remember { mutableStateOf(false) }

                    // hasUser() is read again on each recomposition rather than observed. Since
                    // triviaIdState is never reassigned here, triviaId stays at its initial 0L.
                    TriviaListScreen(
                        hasUser = viewModel.hasUser(),
                        trivias = triviaListState,
                        time = time,
                        loading = loadingState,
                        getTriviaList = viewModel::getTriviaList,
                        enrollTrivia = viewModel::enrollTrivia,
                        goToAuth = {
                            loginLauncher.launch(NavigationActivity.getAuthActivityIntent(this@apply.context))
                        },
                        goToTriviaDetail = { trivia ->
                            triviaDetailLauncher.launch(
                                Intent(this@apply.context, TriviaDetailActivity::class.java).also {
                                    // These extras open the detail activity for the clicked trivia
                                    // with isNextTrivia set to true. The triviaId it returns is
                                    // read by triviaDetailLauncher above.
                                    it.putExtra("triviaId", trivia.id)
                                    it.putExtra("date", trivia.date)
                                    it.putExtra("isNextTrivia", true)
                                }
                            )
                        }
                    )
                }
            }
        }
    }
}

/**
 * Declares one parameterless composable function whose only step is calling TriviaFragment.
 */
@Composable
fun SimpleComposablePreview() {
    TriviaFragment()
}
