package com.norlaria.ranking

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norlaria.AppTestSupport
import com.norlaria.app.R
import com.norlaria.app.impl.ui.activities.MainActivity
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

/** RANK-2 and RANK-3 from the main screen, through rankingModule, awardsModule and the backend stand-in (user Ana). */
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
        }
    }
}
