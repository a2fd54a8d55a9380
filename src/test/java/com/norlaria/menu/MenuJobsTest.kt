/*
 * Walks the menu tab of MainActivity as the signed-in user. The test builds MainActivity, opens
 * the "Menú" tab, and waits for the profile header and the notification count to load. It then
 * taps each option and checks the activity or pager page it leads to, ending with log out. waitFor
 * and tap interleave app.idle with Compose queries, so backend answers and main-looper work move
 * forward while nodes are polled. started() pops intents off the application's queue in the order
 * of the taps.
 */
package com.norlaria.menu

import android.app.Activity
import android.app.Application
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.norlaria.AppTestSupport
import com.norlaria.app.impl.ui.activities.MainActivity
import com.norlaria.notifications.impl.data.persistence.NotificationsLocalDataSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MENU-1 (and its log out, AUTH-9): the menu tab of MainActivity, as NorlariaApplication wires it (user Ana). */
@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    /**
     * Supplies no content; it only lets the test query MainActivity's Compose nodes.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppTestSupport
    private val application get() = ApplicationProvider.getApplicationContext<Application>()

    @Before fun setUp() {
        app = AppTestSupport()
        app.signInAna()
    }

    @After fun tearDown() = app.stop()

    /**
     * Polls for up to 15 seconds, running app.idle(1) before each look for a node that matches.
     */
    private fun waitFor(matcher: SemanticsMatcher) =
        compose.waitUntil(15_000) { app.idle(1); compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /** A clickable entry of the menu's scrolling column (the tab bar has a "Ranking" and "Trivias" too). */
    private fun tap(text: String) {
        // Requiring a scrollable ancestor limits the match to the menu column, whose labels repeat
        // in the tab bar. performScrollTo brings entries below the visible area into view before
        // the click.
        compose.onNode(hasText(text) and hasClickAction() and hasAnyAncestor(hasScrollAction())).performScrollTo().performClick()
        app.idle()
    }

    /**
     * Pops the next started intent; the !! fails the test if a tap started nothing.
     */
    private fun started() = shadowOf(application).nextStartedActivity!!

    @Test fun menuTabShowsMyProfileRoutesItsOptionsAndLogsOut() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager2>(com.norlaria.app.R.id.viewPagerMain)
        val menuTab = compose.onNode(hasText("Menú") and hasClickAction())
        menuTab.performClick()
        // The menu tab is page 5 of the pager.
        assertEquals(5, pager.currentItem)
        // the header comes from GET user/me/; the notifications option carries the unread count (2 social + 2 app)
        waitFor(hasText("@ana.torres"))
        // Both texts must match the same node, so the 4 is the count on the notifications entry.
        waitFor(hasText("Notificaciones") and hasText("4"))

        tap("Ver perfil")
        started().let {
            assertEquals("com.norlaria.profile.impl.ui.activities.MainProfileActivity", it.component!!.className)
            assertEquals(1L, it.getLongExtra("idUser", -1))
        }
        tap("Notificaciones")
        assertEquals("com.norlaria.notifications.impl.ui.activities.NotificationsActivity", started().component!!.className)
        // NOTIF-2: one read there, the count is loaded again on coming back (4 -> 3)
        runBlocking { get<NotificationsLocalDataSource>(NotificationsLocalDataSource::class.java).addNotifyRead(1) }
        // Returning a result for the notifications request makes the menu reload its count, which
        // falls from 4 to 3.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        waitFor(hasText("Notificaciones") and hasText("3"))
        tap("Enviar comentarios")
        assertEquals("com.norlaria.settings.impl.ui.activities.FeedbackActivity", started().component!!.className)
        tap("Configuración")
        assertEquals("com.norlaria.settings.impl.ui.activities.SettingsActivity", started().component!!.className)
        tap("Política de privacidad")
        assertEquals("https://company.example/politica-de-privacidad", started().dataString)

        tap("Trivias")
        // "Trivias" switches the pager to page 3 and "Ranking" to page 2; the menu tab is reopened
        // after each tap to reach the next entry.
        assertEquals(3, pager.currentItem)
        menuTab.performClick()
        tap("Ranking")
        assertEquals(2, pager.currentItem)
        menuTab.performClick()

        // log out clears the session and restarts the main screen
        tap("Cerrar sesión")
        // Log out restarts the main screen asynchronously, so the test waits until an activity is
        // queued.
        compose.waitUntil(15_000) { app.idle(1); shadowOf(application).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, started().component!!.className)
        // Both the stored user and the auth token are cleared.
        assertNull(app.session.getUser())
        assertNull(app.session.getTokenAuth())
    }
}
