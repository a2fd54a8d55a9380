package com.norlaria.trivia

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseStandIn
import com.norlaria.base.di.baseModule
import com.norlaria.keystore.AndroidKeyStoreStandIn
import com.norlaria.network.api.util.NetworkConstant
import com.norlaria.network.di.networkModule
import com.norlaria.persistence.di.persistenceModule
import com.norlaria.server.BackendServer
import com.norlaria.session.di.sessionModule
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity
import com.norlaria.trivia.di.triviaModule
import com.norlaria.trivia.impl.ui.activities.TriviaGameActivity
import com.norlaria.trivia.impl.ui.activities.TriviaListActivity
import com.norlaria.trivia.impl.utils.CurrentTrivia
import com.norlaria.trivia.impl.utils.TriviaGameFirebaseUtils
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** TRIVIA-1, TRIVIA-2 and TRIVIA-8 through the trivia screens, triviaModule, the backend and the Firebase stand-ins (user Ana). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TriviaJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var server: BackendServer
    private val session get() = get<SessionRepository>(SessionRepository::class.java)

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        FirebaseStandIn.reset()
        server = BackendServer.start(0)
        // the past trivia goes, so the next one (id 1) heads the list
        server.store().remove("trivias") { it.get("id").asLong == 2L }
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(baseModule, persistenceModule, sessionModule, networkModule, triviaModule, module {
                single(named(NetworkConstant.API_BASE_URL_REST)) { server.baseUrl() + "api/" }
                single(named(NetworkConstant.API_BASE_URL_VIMEO_REST)) { server.baseUrl() + "vimeo/" }
                single(named(NetworkConstant.API_SEARCH_URL)) { server.baseUrl() + "search/" }
                single(named(NetworkConstant.API_ACCESS_TOKEN_VIMEO_REST)) { "vimeo-test-token" }
                single(named(NetworkConstant.API_ACCESS_TOKEN_SEARCH_REST)) { "c2VhcmNoOnNlYXJjaA==" }
            })
        }
        runBlocking {
            session.saveUser(UserEntity(1, "Ana", "Torres", "ana.torres", "", "ana@norlaria.test", "51 987654321",
                "es", "1995-4-12", null, "PE", "F", true, null, null, null, null, true, null))
            session.saveTokenAuth("tok-ana-1")
        }
    }

    @After fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun nextTriviaIsListedAndEnrollReachesTheBackend() {
        ActivityScenario.launch(TriviaListActivity::class.java)
        // TRIVIA-1: GET trivias/ shows the next trivia with its enroll button
        waitForText("Inscríbete aquí al sorteo")
        // TRIVIA-2: POST trivias/1/enrolls/ as Ana
        compose.onNodeWithText("Inscríbete aquí al sorteo").performClick()
        waitForText("Ya estás inscrito")
        assertTrue(server.store().byId("trivias", 1).getAsJsonArray("enrolled").any { it.asLong == 1L })
    }

    @Test fun guestEnrollGoesToAuth() {
        session.deleteUser()
        session.revokeTokenAuth()
        val scenario = ActivityScenario.launch(TriviaListActivity::class.java)
        waitForText("Inscríbete aquí al sorteo")
        compose.onNodeWithText("Inscríbete aquí al sorteo").performClick()
        scenario.onActivity {
            assertEquals("com.norlaria.auth.impl.ui.AuthActivity", shadowOf(it).nextStartedActivity.component!!.className)
        }
    }

    @Test fun wrongAnswerIsWrittenAndEliminates() {
        // TRIVIA-7: the active trivia of the Realtime Database becomes the current one
        FirebaseStandIn.seed("""{"active_trivia": {"trivia_id": 1, "start_datetime": ${System.currentTimeMillis() + 60_000}.0,
            "response_time_per_question": 10, "questions": {"q1": {"question_id": 11, "id_trivia": 1, "position": 1,
            "text": "¿Qué significa CPU?", "answer_explanation": "Unidad central de procesamiento.", "options": {
            "o1": {"id_question": 11, "option_id": 111, "is_correct": true, "position": 1, "text": "Unidad central de procesamiento"},
            "o2": {"id_question": 11, "option_id": 112, "is_correct": false, "position": 2, "text": "Computadora personal única"}}}}},
            "trivia_statistics": {"1": {"in_competition": 5, "eliminated": 0}}}""")
        TriviaGameFirebaseUtils.initialize { }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1L, CurrentTrivia.getCurrentTrivia()?.id)

        // TRIVIA-8: after the 3 s start the question shows; the wrong option is chosen and the time runs out
        ActivityScenario.launch(TriviaGameActivity::class.java)
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        compose.onNodeWithText("Computadora personal única").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        compose.waitForIdle()
        assertEquals(112L, FirebaseStandIn.databaseValue("trivias/1/responses/1/11/selected_option"))
        assertEquals("eliminated", FirebaseStandIn.databaseValue("trivias/1/enrolls/1/state"))
        compose.onNodeWithText("Acabas de ser eliminado").assertExists()
    }
}
