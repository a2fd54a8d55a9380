package com.norlaria.home

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.FirebaseStandIn
import com.norlaria.AppTestSupport
import com.norlaria.app.impl.ui.activities.MainActivity
import com.norlaria.base.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** HOME-1 and HOME-2: the home tab of MainActivity, as NorlariaApplication wires it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class HomeJobsTest {
    @get:Rule val compose = createEmptyComposeRule() // the other tabs' Compose pages animate without end otherwise
    private lateinit var app: AppTestSupport
    private val application get() = ApplicationProvider.getApplicationContext<Application>()

    private val AUTH = "com.norlaria.auth.impl.ui.AuthActivity"

    @Before fun setUp() { app = AppTestSupport() }

    @After fun tearDown() = app.stop()

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString()
    /** Clicks [id] in [root] and returns the intent of the activity that click started. */
    private fun open(root: View, id: Int): Intent {
        shadowOf(application).clearNextStartedActivities()
        root.findViewById<View>(id).performClick()
        return shadowOf(application).nextStartedActivity
    }

    @Test fun homeShowsMyRankingReloadsOnActiveTriviaAndPointsSheetLeadsToRanking() {
        app.signInAna()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        // HOME-1: cms/pages/home/ sections, then points/raffle/ranking/me/ (Ana: 120 points, first)
        app.waitUntil { root.text(R.id.text_ranking_place) == "Puesto 1" }
        assertEquals("120 pts", root.text(R.id.text_points))
        val feed = main.findViewById<RecyclerView>(R.id.recycler_view_home)
        assertEquals(4, feed.adapter!!.itemCount)
        // the course card (Ana's last course) opens its landing by the last segment of its redirect URL
        assertEquals("python-desde-cero", open(root, R.id.container_course).getStringExtra("EXTRA_PRODUCT_SLUG"))

        // a change of the active trivia (Realtime Database) reloads the home
        app.server.store().byId("users", 1).addProperty("points", 30)
        FirebaseStandIn.seed("""{"active_trivia": {"trivia_id": 1, "start_datetime": ${System.currentTimeMillis() + 3_600_000}.0,
            "response_time_per_question": 10}}""")
        app.waitUntil { root.text(R.id.text_ranking_place) == "Puesto 3" }
        assertEquals("30 pts", root.text(R.id.text_points))
        // the reload binds the news row again, which keeps the one divider of its video list
        assertEquals(1, feed.findViewById<RecyclerView>(R.id.recycler_view_videos).itemDecorationCount)

        // HOME-2: the points sheet lists the rules of cms/pages/points/ and "know my place" opens the ranking tab
        root.findViewById<View>(R.id.text_what_are_points_for).performClick()
        app.idle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val rules = app.server.store().rows("rules").size
        app.waitUntil { sheet.findViewById<RecyclerView>(R.id.points_recycler_view).adapter?.itemCount == rules }
        assertEquals("Conocer mi puesto del ranking", sheet.text(R.id.btnRegister))
        sheet.findViewById<View>(R.id.btnRegister).performClick()
        app.idle()
        assertEquals(2, main.findViewById<ViewPager2>(R.id.viewPagerMain).currentItem)
    }

    @Test fun guestHeaderAndPointsSheetGoToAuthAndAFailedLoadShowsAToast() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = main.window.decorView
        app.waitUntil { root.text(R.id.text_greeting) == "Hola 👋🏽" }
        assertEquals("-", root.text(R.id.text_points))
        assertEquals(AUTH, open(root, R.id.text_invitation).component!!.className)

        root.findViewById<View>(R.id.text_what_are_points_for).performClick()
        app.idle()
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals("Iniciar Sesión", sheet.text(R.id.btnRegister))
        assertEquals(AUTH, open(sheet, R.id.btnLogIn).component!!.className)
        assertEquals(AUTH, open(root, R.id.button_enroll).component!!.className)

        // with the backend unreachable the load fails and the home says so
        app.server.stop()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        app.waitUntil { ShadowToast.showedToast("Ocurrió un error al carga la home") }
    }
}
