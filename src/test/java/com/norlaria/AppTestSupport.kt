package com.norlaria

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.FirebaseStandIn
import com.norlaria.keystore.AndroidKeyStoreStandIn
import com.norlaria.network.api.util.NetworkConstant
import com.norlaria.server.BackendServer
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The Compose roots in this view tree (a screen's decor view), whose semantics the tests read without the Compose rule. */
internal fun View.composeRoots(): List<ViewRootForTest> = (this as? ViewRootForTest)?.let { listOf(it) }
    ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).composeRoots() } }.orEmpty()

/** This screen stopped, saved and built again from its saved state, as the system does after a rotation or a process restart
 *  (recreate() needs a drawn frame, which a paused choreographer holds back). */
internal fun <A : Activity> ActivityController<A>.restored(): A {
    val state = Bundle()
    pause().stop().saveInstanceState(state).destroy()
    return Robolectric.buildActivity(get().javaClass, get().intent).setup(state).get()
}

/**
 * What the job tests start from: the app as NorlariaApplication (the manifest's application) started it, with
 * the backend base URLs of its settings pointed at an in-process backend stand-in on a free port.
 */
class AppTestSupport {
    val server: BackendServer
    private val open = linkedMapOf<Activity, Int>()

    init {
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { open[activity] = 0 }
            override fun onActivityStarted(activity: Activity) { open[activity] = 1 }
            override fun onActivityResumed(activity: Activity) { open[activity] = 2 }
            override fun onActivityPaused(activity: Activity) { open[activity] = 1 }
            override fun onActivityStopped(activity: Activity) { open[activity] = 0 }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) { open.remove(activity) }
        })

        AndroidKeyStoreStandIn.install()
        FirebaseStandIn.reset()
        server = BackendServer.start(0)
        loadKoinModules(module(override = true) {
            single(named(NetworkConstant.API_BASE_URL_REST)) { server.baseUrl() + "api/" }
            single(named(NetworkConstant.API_BASE_URL_VIMEO_REST)) { server.baseUrl() + "vimeo/" }
            single(named(NetworkConstant.API_SEARCH_URL)) { server.baseUrl() + "search/" }
        })
    }

    val session: SessionRepository get() = get(SessionRepository::class.java)

    /** Signs in the seed student Ana (stubs/server/data/users.json) the way a login leaves the session. */
    fun signInAna() = runBlocking {
        session.saveUser(UserEntity(1, "Ana", "Torres", "ana.torres", "", "ana@norlaria.test", "51 987654321",
            "es", "1995-4-12", null, "PE", "F", true, null, null, null, null, true, null))
        session.saveTokenAuth("tok-ana-1")
    }

    fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper a second at a time until [done], for at most 15 s of real time (requests answer off the main thread). */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle(1)
            Thread.sleep(20)
        }
    }

    /** Destroys the screens a test left open and takes them off the window, so no animation, player or request runs on into the next test. */
    fun stop() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        try {
            open.entries.reversed().forEach { (activity, state) ->
                runCatching {
                    if (state == 2) instrumentation.callActivityOnPause(activity)
                    if (state >= 1) instrumentation.callActivityOnStop(activity)
                    instrumentation.callActivityOnDestroy(activity)
                }
                if (activity.window.decorView.isAttachedToWindow) runCatching { activity.windowManager.removeViewImmediate(activity.window.decorView) }
            }
        } finally {
            stopKoin()
            server.stop()
        }
    }
}
