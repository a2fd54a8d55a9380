package com.norlaria.ranking

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import com.google.gson.JsonObject
import com.norlaria.AppTestSupport
import com.norlaria.composeRoots
import com.norlaria.app.R
import com.norlaria.app.impl.ui.activities.MainActivity
import com.norlaria.auth.impl.ui.AuthActivity
import com.norlaria.ranking.impl.ui.activities.RulesActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The semantics nodes of the main screen's Compose roots (those showing [page], if given). Its off-screen pager pages
 * keep a layout pending under Robolectric, so the Compose rule's finders, which wait for all roots to settle, are not
 * used on it.
 */
internal fun ActivityScenario<MainActivity>.nodes(merged: Boolean = false, page: String? = null): List<SemanticsNode> {
    var nodes = emptyList<SemanticsNode>()
    onActivity { a ->
        nodes = a.window.decorView.composeRoots().map { it.semanticsOwner.getAllSemanticsNodes(merged) }
            .filter { root -> page == null || root.any { it.text == page } }.flatten()
    }
    return nodes
}

internal val SemanticsNode.text get() = config.getOrNull(SemanticsProperties.Text)?.joinToString()

/** Waits until [done], moving the rule's clock and the main looper on (state changes, frames, layout passes, request results). */
internal fun ComposeTestRule.waitFor(done: () -> Boolean) {
    repeat(450) {
        if (done()) return
        Snapshot.sendApplyNotifications()
        mainClock.advanceTimeBy(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    throw AssertionError("condition not met")
}

internal fun ComposeTestRule.waitForText(main: ActivityScenario<MainActivity>, text: String) = waitFor { main.nodes().any { it.text == text } }

/** Taps the bottom bar's Ranking tab. */
internal fun ActivityScenario<MainActivity>.openRankingTab() {
    val tab = nodes(merged = true).first { it.text == "Ranking" && it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }
    onActivity { tab.config[SemanticsActions.OnClick].action!!() }
}

/** The ranking jobs from the main screen, through rankingModule, awardsModule and the backend stand-in (user Ana). */
@RunWith(RobolectricTestRunner::class)
class RankingJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppTestSupport
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Before fun setUp() {
        app = AppTestSupport()
        app.signInAna()
    }

    @After fun tearDown() = app.stop()

    private fun texts(v: View): List<String> = (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
        ?: listOfNotNull((v as? TextView)?.text?.toString())

    @Test fun rankingTabShowsTheLotteryAndMyPosition() {
        val main = ActivityScenario.launch(MainActivity::class.java)
        main.openRankingTab()
        // RANK-1, AWARD-4: the current lottery's reward, and Ana (1st) both in the public ranking and pinned below it
        compose.waitForText(main, "Tablet")
        compose.waitFor { main.nodes(page = "Tablet").count { it.text == "Ana Torres" } == 2 }
    }

    @Test fun reachingTheEndOfTheRankingLoadsItsNextPage() {
        // 12 more students after the 4 seed users: the first page (10 rows) ends at "Alumno 6"
        for (n in 1..12) app.server.store().insert("users", JsonObject().apply {
            addProperty("first_name", "Alumno"); addProperty("last_name", "$n"); addProperty("points", 5)
        })
        val main = ActivityScenario.launch(MainActivity::class.java)
        main.openRankingTab()
        compose.waitForText(main, "Tablet")
        // scrolling the list to its 10th row shows the first page's end
        val listId = main.nodes(page = "Tablet").first { it.config.contains(SemanticsProperties.VerticalScrollAxisRange) }.id
        fun showRow(row: Int, text: String) = compose.waitFor {
            val list = main.nodes().firstOrNull { it.id == listId }
            if (list != null) main.onActivity { runCatching { list.config[SemanticsActions.ScrollToIndex].action!!(row) } }
            main.nodes().any { it.text == text }
        }
        showRow(9, "Alumno 6")
        // RANK-1: reaching the end asks for the next page (offset=10), whose rows follow
        showRow(15, "Alumno 12")
    }

    @Test fun giveawayReminderShowsMyPositionAndOpensTheRules() {
        val prefs = context.getSharedPreferences("MySharedPreferences", Context.MODE_PRIVATE)
        prefs.edit().putString("remaining_days", "3").commit()
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // RANK-2: on resume, GET points/raffle/ranking/me/ gives Ana's position for the giveaway reminder
        var reminder: DialogFragment? = null
        compose.waitUntil(15_000) {
            scenario.onActivity { reminder = it.supportFragmentManager.findFragmentByTag("GiveawayReminderDialogFragment") as DialogFragment? }
            reminder != null
        }
        val dialog = reminder!!.requireDialog().window!!.decorView
        assertTrue(texts(dialog).toString(), texts(dialog).containsAll(listOf("¡Faltan 3 días para el sorteo!",
            "Estás en el TOP 1 en el ranking de puntos.\n¡A darle con todo estos últimos días!")))
        // RANK-3: its rules link clears the reminder and opens the rules: GET points/rule/ and the lottery's info
        dialog.findViewById<View>(R.id.tvRules).performClick()
        assertNull(prefs.getString("remaining_days", null))
        val rules = shadowOf(context).nextStartedActivity
        assertEquals(RulesActivity::class.java.name, rules.component!!.className)
        ActivityScenario.launch<RulesActivity>(rules).onActivity {
            app.idle()
            val shown = texts(it.window.decorView)
            assertTrue(shown.toString(), shown.containsAll(listOf("1 punto Dale me gusta a un video",
                "50 puntos Aprueba un examen", "Participa acumulando puntos.")))
            assertEquals(View.GONE, it.findViewById<View>(R.id.clSignUpOrLogin).visibility)
        }
    }

    @Test fun rulesAskAGuestToSignIn() {
        app.session.deleteUser()
        app.session.revokeTokenAuth()
        ActivityScenario.launch(RulesActivity::class.java).onActivity {
            app.idle()
            // RANK-3 for a guest: the rules, and the sign-up or log-in prompt, whose button opens the log-in
            assertTrue(texts(it.window.decorView).contains("50 puntos Aprueba un examen"))
            val prompt = it.findViewById<View>(R.id.clSignUpOrLogin)
            assertEquals(View.VISIBLE, prompt.visibility)
            prompt.findViewById<View>(R.id.btnLogin).performClick()
            assertEquals(AuthActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
        }
    }
}
