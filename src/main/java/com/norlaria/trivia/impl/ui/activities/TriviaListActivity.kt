/*
 * Shows the trivia list screen and connects it to a Koin-provided TriviaListViewModel. The view
 * model's list and loading flows, plus a shared countdown flow from TriviaGameFirebaseUtils, are
 * collected as Compose state, so each emission recomposes TriviaListScreen. The list is fetched
 * again on every resume, after a login result that reports success, and after the detail screen
 * returns OK. The login and detail screens are started through activity-result launchers
 * registered in the composition, so their callbacks can reach the view model.
 */
package com.norlaria.trivia.impl.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.trivia.R
import com.norlaria.trivia.impl.ui.screen.TriviaListScreen
import com.norlaria.trivia.impl.utils.TriviaGameFirebaseUtils
import com.norlaria.trivia.impl.viewmodel.TriviaListViewModel
import org.koin.androidx.compose.getViewModel

class TriviaListActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            NorlariaTheme {
                val viewModel = getViewModel<TriviaListViewModel>()

                val owner = LocalLifecycleOwner.current

                // The list is fetched again only when the result is RESULT_OK and the returned
                // intent has LOGIN_SUCCESS set to true. A missing intent or a missing extra counts
                // as no login.
                val authResultLauncher = rememberLauncherForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        result.data?.let { data ->
                            if (data.getBooleanExtra("LOGIN_SUCCESS", false)) {
                                viewModel.getTriviaList()
                            }
                        }
                    }
                }

                val detailResultLauncher = rememberLauncherForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        // If the result carries no intent, null is passed. If the intent lacks
                        // triviaId, 0 is passed. So updateTriviaList receives either a real id, 0
                        // or null.
                        viewModel.updateTriviaList(result.data?.getLongExtra("triviaId", 0))
                    }
                }

                // Keyed on owner, so a new lifecycle owner disposes the old observer and registers
                // a fresh one. Removing the observer in onDispose stops lifecycle events from
                // reaching a composition that has left the screen.
                DisposableEffect(owner) {
                    val observer = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_RESUME) {
                            // The observer also receives ON_RESUME when the activity first
                            // resumes, so this is the initial load. Coming back from login or
                            // detail fires this call as well as the launcher callback, so the list
                            // can be requested twice.
                            viewModel.getTriviaList()
                        }
                    }

                    owner.lifecycle.addObserver(observer)

                    onDispose {
                        owner.lifecycle.removeObserver(observer)
                    }
                }

                // The countdown comes from a shared object rather than from the view model, so
                // every collector sees the same remaining time.
                val currentTime = TriviaGameFirebaseUtils.currentTimeRemaining.collectAsState()

                val triviaList = viewModel.triviaList.collectAsState()

                val isLoading = viewModel.loading.collectAsState()

                // isFirebaseReady is read through hasUser() each time this block recomposes and is
                // not collected. A change in it appears only when one of the collected states
                // triggers a recomposition.
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = { Text(stringResource(id = R.string.trivia_title)) },
                            navigationIcon = {
                                IconButton(
                                    onClick = {
                                        onBackPressedDispatcher.onBackPressed()
                                    }
                                ) {
                                    Icon(
                                        imageVector = Icons.Rounded.ArrowBack,
                                        tint = Color.Black,
                                        contentDescription = null
                                    )
                                }
                            },
                            elevation = 0.dp,
                            backgroundColor = Color.Transparent,
                        )
                    }
                ) { padding ->
                    Box(modifier = Modifier.padding(padding)) {
                    TriviaListScreen(
                        trivias = triviaList.value,
                        loading = isLoading.value,
                        hasUser = viewModel.hasUser(),
                        time = currentTime.value,
                        getTriviaList = viewModel::getTriviaList,
                        enrollTrivia = viewModel::enrollTrivia,
                        goToAuth = {
                            authResultLauncher.launch(
                                NavigationActivity.getAuthActivityIntent(this@TriviaListActivity)
                            )
                        },
                        goToTriviaDetail = { trivia ->
                            val intent = Intent(this@TriviaListActivity, TriviaDetailActivity::class.java).apply {
                                // The id and date of the clicked trivia go to the detail screen.
                                // isNextTrivia is always true here because this launch only
                                // happens from the next-trivia callback.
                                putExtra("triviaId", trivia.id)
                                putExtra("date", trivia.date)
                                putExtra("isNextTrivia", true)
                            }
                            detailResultLauncher.launch(intent)
                        }
                    )
                    }
                }
            }
        }
    }
}
