package com.norlaria.notifications

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.norlaria.base.di.baseModule
import com.norlaria.keystore.AndroidKeyStoreStandIn
import com.norlaria.network.api.util.NetworkConstant
import com.norlaria.network.di.networkModule
import com.norlaria.notifications.di.notificationsModule
import com.norlaria.notifications.impl.data.persistence.NotificationsLocalDataSource
import com.norlaria.notifications.impl.viewmodel.NotificationsViewModel
import com.norlaria.persistence.di.persistenceModule
import com.norlaria.server.BackendServer
import com.norlaria.session.di.sessionModule
import com.norlaria.session.impl.repository.SessionRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** NOTIF-2 (the unread counter) and the paging of NOTIF-1 through notificationsModule and the backend stand-in (user Ana). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsCounterTest {
    private lateinit var server: BackendServer

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        server = BackendServer.start(0)
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(baseModule, persistenceModule, sessionModule, networkModule, notificationsModule, module {
                single(named(NetworkConstant.API_BASE_URL_REST)) { server.baseUrl() + "api/" }
                single(named(NetworkConstant.API_BASE_URL_VIMEO_REST)) { server.baseUrl() + "vimeo/" }
                single(named(NetworkConstant.API_SEARCH_URL)) { server.baseUrl() + "search/" }
                single(named(NetworkConstant.API_ACCESS_TOKEN_VIMEO_REST)) { "vimeo-test-token" }
                single(named(NetworkConstant.API_ACCESS_TOKEN_SEARCH_REST)) { "c2VhcmNoOnNlYXJjaA==" }
            })
        }
        runBlocking { get<SessionRepository>(SessionRepository::class.java).saveTokenAuth("tok-ana-1") }
    }

    @After fun tearDown() {
        stopKoin()
        server.stop()
    }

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
