package com.norlaria.notifications

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.norlaria.app.impl.ui.MainScreenHomeTab
import com.norlaria.app.impl.ui.activities.MainActivity
import com.norlaria.app.impl.ui.activities.PagesAllUser
import com.norlaria.base.ui.navigator.NavigationActivity
import com.google.gson.JsonObject
import com.norlaria.notifications.impl.data.persistence.NotificationsLocalDataSource
import com.norlaria.notifications.impl.ui.activities.NotificationsActivity
import com.norlaria.notifications.impl.viewmodel.NotificationsViewModel
import com.norlaria.notifications.impl.viewmodel.model.TypeMKTNotification
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.norlaria.AppTestSupport
import com.norlaria.composeRoots
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** NOTIF-1 and NOTIF-2 through the notifications screen, Main's top bar, notificationsModule and the backend stand-in (user Ana). */
@RunWith(RobolectricTestRunner::class)
class NotificationsCounterTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppTestSupport
    private val server get() = app.server

    @Before fun setUp() {
        app = AppTestSupport()
        app.signInAna()
    }

    @After fun tearDown() = app.stop()

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun readIds() = runBlocking { get<NotificationsLocalDataSource>(NotificationsLocalDataSource::class.java).getReadNotifications() }

    private fun social(message: String) = server.store().insert("notifications", JsonObject().apply {
        addProperty("user", 1); addProperty("action_user", 3); addProperty("message", message)
        addProperty("action_type", "L"); addProperty("target_type", "V"); addProperty("target_id", 6)
        addProperty("redirect_type", "V"); addProperty("redirect_id", 6); addProperty("created", "2025-02-01T10:00:00Z")
    })

    private fun waitForText(text: String) =
        compose.waitUntil(15_000) { app.idle(1); compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test fun screenRoutesTapsMarksThemReadAndRefreshesOnPull() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        server.store().byId("app_notifications", 1).getAsJsonObject("object").addProperty("path", "C-python-desde-cero")
        ActivityScenario.launch<NotificationsActivity>(NavigationActivity.getNotificationsActivityIntent(application))
        waitForText("le dio me gusta a tu video")

        // a like on video 2 opens that video without comments, and is kept as read
        compose.onNodeWithText("le dio me gusta a tu video", substring = true).performClick()
        val video = shadowOf(application).nextStartedActivity
        assertEquals("com.norlaria.video.impl.ui.activities.NanoVideoDetailActivity", video.component!!.className)
        assertEquals(2, video.getIntExtra("VIDEO_ID_KEY", -1))
        assertEquals(false, video.getBooleanExtra("SHOW_COMMENTS_KEY", true))
        waitUntil { readIds().contains(1L) }
        // a marketing path "C-<slug>" opens that course's landing; a simple one shows its text in a dialog
        compose.onNodeWithText("¡Nuevo curso!").performClick()
        assertEquals("python-desde-cero", shadowOf(application).nextStartedActivity.getStringExtra("EXTRA_PRODUCT_SLUG"))
        compose.onNodeWithText("Trivia en vivo").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Trivia en vivo").fetchSemanticsNodes().size == 2 }

        // pull to refresh loads what arrived meanwhile
        compose.onNodeWithContentDescription("close button").performClick()
        social("@carla.ruiz comentó tu video")
        compose.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        waitForText("comentó tu video")
    }

    @Test fun mainTopBarShowsTheUnreadCountCappedAt20() {
        repeat(20) { social("@carla.ruiz le dio me gusta a tu video") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 22 social + 2 app notifications unread: the bell of the top bar (not the menu's list) shows "20+"; read as
        // frames pass, without waiting for Compose to idle, which what runs on Main can keep from happening
        compose.waitUntil(15_000) {
            app.idle(1)
            main.window.decorView.composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
                .any((hasText("20+") and !hasAnyAncestor(hasScrollAction()))::matches)
        }
    }

    @Test fun unreadCounterDropsOnceAndPagesFollowTheNextOffset() {
        repeat(12) { social("@carla.prof le dio me gusta") }
        val vm = get<NotificationsViewModel>(NotificationsViewModel::class.java)
        vm.loadNotifications()
        waitUntil { vm.notifications.value.isNotEmpty() }
        // 14 social + 2 app notifications, none read yet; the first social page holds 10
        assertEquals(16, vm.unreadNotifications.value)
        assertEquals(12, vm.notifications.value.size)
        assertEquals(10, vm.nextOffSetOld)

        val first = vm.notifications.value.first().id
        vm.readNotification(first)
        waitUntil { vm.unreadNotifications.value == 15 }
        vm.readNotification(first)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(15, vm.unreadNotifications.value)

        vm.getMoreNotifications(vm.nextOffSetOld, null)
        waitUntil { vm.notifications.value.size == 16 }
        assertNull(vm.nextOffSetOld)
        assertTrue(readIds().contains(first))
    }

    @Test fun bothSourcesAreOrderedByDate() {
        server.store().byId("app_notifications", 2).addProperty("created", "2025-01-10T09:00:00Z")
        val vm = get<NotificationsViewModel>(NotificationsViewModel::class.java)
        vm.loadNotifications()
        waitUntil { vm.notifications.value.isNotEmpty() }
        // NOTIF-1: the app's marketing notice of Jan 10 heads Carla's social ones of Jan 9 and 8; Jan 1's comes last
        assertEquals(listOf("MKT" to 2L, "Old" to 2L, "Old" to 1L, "MKT" to 1L),
            vm.notifications.value.map { (if (it is TypeMKTNotification) "MKT" else "Old") to it.id })
    }

    @Test fun rankingNotificationOpensMainsRankingPage() {
        server.store().byId("app_notifications", 1).getAsJsonObject("object").addProperty("path", "ranking")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // both screens are read and tapped through their semantics as frames pass, without waiting for Compose to
        // idle (what the earlier tests of this class leave running can keep it busy)
        fun Activity.tap(texts: (List<String>) -> Boolean) {
            fun node() = window.decorView.composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
                .firstOrNull { n -> SemanticsActions.OnClick in n.config && texts(n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }) }
            app.waitUntil { compose.mainClock.advanceTimeBy(100); node() != null }
            node()!!.config[SemanticsActions.OnClick].action!!()
        }
        // NOTIF-1 from Main's top bar: the bell (4 unread) opens the notifications for a result, over Main
        main.tap { it == listOf("4") }
        val request = shadowOf(main).nextStartedActivityForResult
        controller.pause().stop()
        val screen = Robolectric.buildActivity(NotificationsActivity::class.java, request.intent).setup().get()
        // a "ranking" notification closes them on Main's ranking page
        screen.tap { "¡Nuevo curso!" in it }
        app.waitUntil { readIds().contains(1L) }
        shadowOf(main).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals(PagesAllUser.RANKING.id, main.findViewById<ViewPager2>(com.norlaria.app.R.id.viewPagerMain).currentItem)
        // NOTIF-1/APP-2: the bottom bar follows the page the app moved to
        assertEquals(MainScreenHomeTab.RANKING, main.viewModel.selectedTab.value)
        // NOTIF-2: back on Main, the notification read there no longer counts (4 -> 3)
        app.waitUntil { main.notificationViewModel.unreadNotifications.value == 3 }
    }
}
