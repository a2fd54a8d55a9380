package com.norlaria.trivia

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseStandIn
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.JsonParser
import com.norlaria.trivia.impl.ui.activities.TriviaDetailActivity
import com.norlaria.trivia.impl.ui.activities.TriviaFinishActivity
import com.norlaria.trivia.impl.ui.activities.TriviaGameActivity
import com.norlaria.trivia.impl.ui.activities.TriviaListActivity
import com.norlaria.trivia.impl.ui.activities.TriviaResultsActivity
import com.norlaria.trivia.impl.utils.CurrentTrivia
import com.norlaria.trivia.impl.utils.TriviaGameFirebaseUtils
import com.norlaria.trivia.impl.viewmodel.TriviaDetailViewModel
import com.norlaria.trivia.impl.viewmodel.TriviaListViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import java.time.Duration
import java.util.Date
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import com.norlaria.AppTestSupport
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The trivia jobs through the trivia screens, triviaModule, the backend and the Firebase stand-ins (user Ana). */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the live detail (chat...) first, while the app-wide countdown is fresh
class TriviaJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppTestSupport
    private val server get() = app.server
    private val session get() = app.session
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Before fun setUp() {
        app = AppTestSupport()
        app.signInAna()
    }

    @After fun tearDown() = app.stop()

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun <A : Activity> ActivityScenario<A>.activity(): A { lateinit var a: A; onActivity { a = it }; return a }

    private fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

    /** Trivia 1 goes live in the Realtime Database with one question; the app-wide countdown starts (TRIVIA-7). */
    private fun seedActiveTrivia(startsInMs: Long) {
        FirebaseStandIn.seed("""{"active_trivia": {"trivia_id": 1, "start_datetime": ${System.currentTimeMillis() + startsInMs}.0,
            "response_time_per_question": 10, "streaming_url": "https://www.youtube.com/embed/norlariaLive1",
            "streaming_end_url": "https://www.youtube.com/embed/norlariaEnd1", "questions": {"q1": {
            "question_id": 11, "id_trivia": 1, "position": 1, "text": "¿Qué significa CPU?", "answer_explanation": "Unidad central de procesamiento.", "options": {
            "o1": {"id_question": 11, "option_id": 111, "is_correct": true, "position": 1, "text": "Unidad central de procesamiento"},
            "o2": {"id_question": 11, "option_id": 112, "is_correct": false, "position": 2, "text": "Computadora personal única"}}}}},
            "trivia_statistics": {"1": {"in_competition": 5, "eliminated": 0}}}""")
        TriviaGameFirebaseUtils.initialize { }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What the Home trivia card passes (NavigationActivity.goToTriviaDetail). */
    private fun detailIntent() = Intent(context, TriviaDetailActivity::class.java)
        .putExtra("triviaId", 1L).putExtra("isNextTrivia", true).putExtra("date", "2099-06-01T20:00:00-05:00")

    @Test fun nextTriviaIsListedAndEnrollReachesTheBackend() {
        ActivityScenario.launch(TriviaListActivity::class.java)
        // TRIVIA-1: GET trivias/ shows the next trivia (not the one that is over) with its date and enroll button
        waitForText("Inscríbete aquí al sorteo")
        val next = OffsetDateTime.parse(server.store().byId("trivias", 1).get("start_datetime").asString).toInstant()
        waitForText(SimpleDateFormat("dd MMMM", Locale("es", "ES")).format(Date.from(next)))
        // TRIVIA-1: its reward shows as a card with the seed's name, not as the raw RewardTrivia(...) text
        compose.onNodeWithText("Gift card").assertExists()
        assertTrue(compose.onAllNodesWithText("RewardTrivia(", substring = true).fetchSemanticsNodes().isEmpty())
        // TRIVIA-2: POST trivias/1/enrolls/ as Ana
        compose.onNodeWithText("Inscríbete aquí al sorteo").performClick()
        waitForText("Ya estás inscrito")
        assertTrue(server.store().byId("trivias", 1).getAsJsonArray("enrolled").any { it.asLong == 1L })
    }

    @Test fun listCountdownFollowsTheTriviaARefreshBrings() {
        val list = ViewModelProvider(ActivityScenario.launch(TriviaListActivity::class.java).activity())[TriviaListViewModel::class.java]
        // TRIVIA-1: trivia 1 starts in 3 days
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("02:23:", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // a trivia 30 hours away is added; pulled, the list leads with it and its countdown runs
        val soon = Date(System.currentTimeMillis() + 30 * 3_600_000L)
        server.store().insert("trivias", JsonParser.parseString("""{"name": "Trivia de idiomas", "description": "Inglés básico.", "enrolled": [],
            "start_datetime": "${SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(soon)}"}""").asJsonObject)
        compose.onNodeWithText("Sorteos y Trivias").performTouchInput { swipeDown(endY = 1000f) }
        // a quick answer is in before the next frame, so the screen goes from trivia 1 to it without showing the loader
        app.waitUntil { list.triviaList.value.first().name == "Trivia de idiomas" }
        waitForText(SimpleDateFormat("dd MMMM", Locale("es", "ES")).format(soon))
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("01:05:", substring = true)).fetchSemanticsNodes().isNotEmpty() }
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
        seedActiveTrivia(60_000)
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
        // losing the connection afterwards leaves the player eliminated
        FirebaseStandIn.disconnect()
        assertEquals("eliminated", FirebaseStandIn.databaseValue("trivias/1/enrolls/1/state"))
    }

    @Test fun detailShowsTheTriviaSharesItAndEnrolls() {
        seedActiveTrivia(2 * 86_400_000L)
        val detail = ActivityScenario.launch<TriviaDetailActivity>(detailIntent()).activity()
        // TRIVIA-3: GET trivias/1/ with the tips list of its HTML
        waitForText("Trivia de tecnología")
        compose.onNodeWithText("Responde rápido").assertExists()
        // TRIVIA-4: the share icon (after close) sends a short link that opens trivia 1
        compose.onAllNodesWithContentDescription("")[1].performClick()
        app.idle()
        val text = detail.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val shortLink = Intent(Intent.ACTION_VIEW, Uri.parse(text.substringAfter("Trivia Videoapp ")))
        assertEquals("https://www.videoapp.example/app/trivia/1",
            FirebaseDynamicLinks.getInstance().getDynamicLink(shortLink).result!!.link.toString())
        // TRIVIA-2 from the detail: Ana isn't enrolled, so the sign-up dialog shows; it enrolls her
        compose.onNode(hasText("¡Inscribirme!") and hasAnyAncestor(isDialog())).performClick()
        waitForText("¡Ya estás inscrito!")
        assertTrue(server.store().byId("trivias", 1).getAsJsonArray("enrolled").any { it.asLong == 1L })
    }

    @Test fun chatAndStreamOfTheLiveDetail() {
        server.store().byId("trivias", 1).getAsJsonArray("enrolled").add(1)
        val chat = FirebaseFirestore.getInstance().collection("trivia_chat/1/live_chat")
        chat.add(mapOf("content" to "¡Suerte a todos!", "created" to Date(), "senderID" to "2", "senderName" to "bruno.diaz"))
        seedActiveTrivia(5 * 60_000L)
        val scenario = ActivityScenario.launch<TriviaDetailActivity>(detailIntent())
        // GET trivias/1/ answers off the main thread; read the screen once it has (its countdown keeps Compose busy)
        val detail = ViewModelProvider(scenario.activity())[TriviaDetailViewModel::class.java]
        val end = System.currentTimeMillis() + 15_000
        while (detail.trivia.value == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // TRIVIA-5: the live chat of trivia 1 is read; Ana (enrolled) closes the "already enrolled" sheet and writes
        waitForText("¡Suerte a todos!")
        compose.onNode(hasClickAction() and hasAnySibling(hasText("¡Ya te encuentras inscrito!"))).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Hola, ¡vamos!")
        compose.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction())).performClick()
        waitForText("Hola, ¡vamos!")
        compose.onNodeWithText("Hola, ¡vamos!").assertExists() // once: the field was cleared after the write
        val sent = chat.get().result.documents.single { it.data?.get("content") == "Hola, ¡vamos!" }.data!!
        assertEquals(listOf("1", "ana.torres"), listOf(sent["senderID"], sent["senderName"]))
        // TRIVIA-5: live, the chat sheet peeks above the chat input instead of behind the bottom bar
        val chatHeader = compose.onNodeWithText("Chat en vivo").fetchSemanticsNode()
        val input = compose.onNode(hasSetTextAction()).fetchSemanticsNode()
        assertTrue(chatHeader.positionInRoot.y + chatHeader.size.height <= input.positionInRoot.y)

        // TRIVIA-6: ten minutes before the start the YouTube player heads the screen; ready, it loads the stream's video
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        app.idle()
        lateinit var web: WebView
        scenario.onActivity { web = findWebView(it.window.decorView)!! }
        (shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).run {
            sendYouTubeIFrameAPIReady(); sendReady()
        }
        app.idle()
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("javascript:loadVideo('norlariaLive1',"))
    }

    private fun findWebView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }

    @Test fun rightLastAnswerWinsAndResultsShowTheWinner() {
        seedActiveTrivia(60_000)
        val game = ActivityScenario.launch(TriviaGameActivity::class.java).activity()
        compose.waitForIdle()
        app.idle(4)
        compose.onNodeWithText("Unidad central de procesamiento").performClick()
        // the question's 10 s and the 20 s of the answer check
        app.idle(11)
        app.idle(21)
        compose.waitForIdle()
        // TRIVIA-9: the winner of the last question is congratulated
        val finish = game.started()
        assertEquals(TriviaFinishActivity::class.java.name, finish.component!!.className)
        val congratulations = ActivityScenario.launch<TriviaFinishActivity>(finish).activity()
        waitForText("¡Felicitaciones!")
        compose.onNodeWithText("¡Listo!").performClick()
        // TRIVIA-10: the results count the winner written to Firestore and list them
        ActivityScenario.launch<TriviaResultsActivity>(congratulations.started()).use {
            waitForText("Tenemos 1 ganador")
            // its player, once ready, loads the trivia's closing stream
            val connectivity = context.getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).networkCallbacks.forEach { n -> n.onAvailable(connectivity.activeNetwork!!) }
            app.idle()
            lateinit var web: WebView
            it.onActivity { a -> web = findWebView(a.window.decorView)!! }
            (shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).run {
                sendYouTubeIFrameAPIReady(); sendReady()
            }
            app.idle()
            assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("javascript:loadVideo('norlariaEnd1',"))
            compose.onNodeWithText("Conoce a los ganadores").performClick()
            compose.waitForIdle()
            compose.onNodeWithText("Ana Torres").assertIsDisplayed()
        }
    }

    @Test fun helpSheetExplainsHowTheRaffleWorks() {
        server.store().remove("trivias") { true }
        ActivityScenario.launch(TriviaListActivity::class.java)
        // TRIVIA-11: with no trivia coming, "¿Cómo funciona el sorteo?" opens the steps, and Ok closes them
        waitForText("¿Cómo funciona el sorteo?")
        val step1 = compose.onNodeWithText("1. Sorteo exclusivo", substring = true)
        step1.assertIsNotDisplayed()
        compose.onNodeWithText("¿Cómo funciona el sorteo?").performClick()
        step1.assertIsDisplayed()
        compose.onNodeWithText("Ok").performScrollTo().performClick()
        step1.assertIsNotDisplayed()
    }
}
