package com.norlaria

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.Shadows.shadowOf

/**
 * What the job tests start from: the app as NorlariaApplication (the manifest's application) started it, with
 * the backend base URLs of its settings pointed at an in-process backend stand-in on a free port.
 */
class AppTestSupport {
    val server: BackendServer
    private val activities = mutableListOf<Activity>()

    init {
        ApplicationProvider.getApplicationContext<Application>().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities += activity }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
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

    /** Takes the screens a test opened off the window, so their endless animations (shimmer, Lottie) stop with the test. */
    fun stop() {
        activities.filter { it.window.decorView.isAttachedToWindow }
            .forEach { runCatching { it.windowManager.removeViewImmediate(it.window.decorView) } }
        stopKoin()
        server.stop()
    }
}
