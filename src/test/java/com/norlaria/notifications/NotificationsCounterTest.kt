package com.norlaria.notifications

import android.os.Looper
import com.google.gson.JsonObject
import com.norlaria.notifications.impl.data.persistence.NotificationsLocalDataSource
import com.norlaria.notifications.impl.viewmodel.NotificationsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.norlaria.AppTestSupport
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** NOTIF-2 (the unread counter) and the paging of NOTIF-1 through notificationsModule and the backend stand-in (user Ana). */
@RunWith(RobolectricTestRunner::class)
class NotificationsCounterTest {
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

    @Test fun unreadCounterDropsOnceAndPagesFollowTheNextOffset() {
        repeat(12) { server.store().insert("notifications", JsonObject().apply {
            addProperty("user", 1); addProperty("action_user", 3); addProperty("message", "@carla.prof le dio me gusta")
            addProperty("action_type", "L"); addProperty("target_type", "V"); addProperty("target_id", 1)
            addProperty("redirect_type", "V"); addProperty("redirect_id", 1); addProperty("created", "2024-12-0${it % 9 + 1}T10:00:00Z")
        }) }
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
}
