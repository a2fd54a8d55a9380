/*
 * Starts the app's process-wide services once per process: the media player cache, the Koin
 * dependency graph, the Facebook SDK, a notification channel, Realtime Database offline
 * persistence and activity lifecycle tracking. The lifecycle callbacks count the activities that
 * are started. When that count reaches zero they mark the app as backgrounded and record the time.
 * When an activity starts again after at least the threshold, they emit on refreshFlow so the UI
 * can refresh. The class is also Coil's ImageLoaderFactory, supplying an image loader with bounded
 * memory and disk caches.
 */
package com.norlaria.app

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import coil.ImageLoader
import coil.ImageLoaderFactory

import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.util.DebugLogger
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.norlaria.analytics.di.analyticsModule
import com.norlaria.app.di.appModule
import com.norlaria.auth.di.authModule
import com.norlaria.auth.di.userModule
import com.norlaria.awards.di.awardsModule
import com.norlaria.base.di.baseModule
import com.norlaria.checkout.di.checkoutModule
import com.norlaria.community.di.communityModule
import com.norlaria.courses.di.coursesModule
import com.norlaria.fullpass.di.fullPassModule
import com.norlaria.home.di.homeModule
import com.norlaria.landing.di.landingModule
import com.norlaria.menu.di.menuModule
import com.norlaria.network.di.networkModule
import com.norlaria.notifications.di.notificationsModule
import com.norlaria.onboarding.di.onboardModule
import com.norlaria.persistence.di.persistenceModule
import com.norlaria.profile.di.profileModule
import com.norlaria.ranking.di.rankingModule
import com.norlaria.search.di.searchModule
import com.norlaria.session.di.sessionModule
import com.norlaria.settings.di.settingsModule
import com.norlaria.trivia.di.triviaModule
import com.norlaria.trivia.impl.utils.TriviaGameFirebaseUtils
import com.norlaria.video.di.videoModule
import com.norlaria.video.impl.ui.util.SimpleMediaPlayerCaching
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class NorlariaApplication : Application(), ImageLoaderFactory {

    /**
     * Only the stop callback sets this, when no started activities remain, and the next start
     * clears it.
     */
    private var isInBackground = false
    /**
     * Wall-clock milliseconds when the app was last backgrounded; it is only read while
     * isInBackground is true.
     */
    private var backgroundStartTime = 0L
    /**
     * For example, backgrounded at 10,000 ms and back at 14,000 ms gives 4,000, so there is no
     * refresh; back at 15,000 ms gives exactly 5,000, which emits.
     */
    private val backgroundThresholdMillis = 5000L

    // Flujo para notificar a la UI
    val refreshFlow = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)

    // Definir un listener para el ciclo de vida de las Activities
    private inner class AppLifecycleCallbacks : ActivityLifecycleCallbacks {

        // When one activity opens another, the new one starts before the old one stops, so the
        // count stays above zero and the switch does not count as backgrounding.
        private var activityCount = 0

        // Only start and stop matter for the foreground count, so the other callbacks do nothing.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivityStarted(activity: Activity) {
            // The count rises before the background check, so the flag and the count agree again
            // by the time a refresh is emitted.
            activityCount++
            if (isInBackground) {
                isInBackground = false // La app vuelve al frente
                val timeInBackground = System.currentTimeMillis() - backgroundStartTime
                // Si pasaron más de 5 segundos, notificamos a la UI
                if (timeInBackground >= backgroundThresholdMillis) {
                    // tryEmit never suspends. With replay 0 the event is lost if nothing is
                    // collecting. If the single extra buffer slot is already full, tryEmit returns
                    // false and this refresh is dropped.
                    refreshFlow.tryEmit(Unit) // Emitir evento

                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            activityCount--
            if (activityCount == 0) {
                isInBackground = true // Todas las Activities se detuvieron, la app está en segundo plano
                backgroundStartTime = System.currentTimeMillis() // Marcar el tiempo cuando entra en background
            }
        }
    }

    private fun notifyTriviaUtilsToReset() {
        // Llama a la función de inicialización para resetear las propiedades
        TriviaGameFirebaseUtils.initialize { triviaId ->
            println("TriviaGameFirebaseUtils reinicializado después de 20 minutos. Trivia ID: $triviaId")
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The second argument is 50 MiB in bytes: 50 × 1024 × 1024 = 52,428,800. It is computed as
        // Long to match the parameter type.
        SimpleMediaPlayerCaching.newInstance(this, 50L * 1024L * 1024L)
        // Koin must start before any code resolves dependencies, and startKoin may only run once
        // per process, which onCreate guarantees.
        setupKoin()
        facebookSdkInit()
        createNotificationChannel()
        // Habilitar persistencia sin conexión para Realtime DB
        Firebase.database.setPersistenceEnabled(true)
        // Registrar el callback para monitorear el ciclo de vida de la aplicación
        registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
    }

    //Initialize Facebook sdk
    private fun facebookSdkInit() {
        // The SDK is fully initialized before activateApp, which logs an app-activation event
        // through it.
        FacebookSdk.fullyInitialize()
        AppEventsLogger.activateApp(this)
    }

    private fun setupKoin() {
        startKoin {
            // Level.NONE turns off Koin's internal logging.
            androidLogger(Level.NONE)
            androidContext(this@NorlariaApplication)
            modules(
                listOf(
                    baseModule,
                    appModule,
                    networkModule,
                    analyticsModule,
                    authModule,
                    userModule,
                    coursesModule,
                    homeModule,
                    persistenceModule,
                    sessionModule,
                    communityModule,
                    onboardModule,
                    menuModule,
                    profileModule,
                    settingsModule,
                    videoModule,
                    searchModule,
                    landingModule,
                    awardsModule,
                    rankingModule,
                    fullPassModule,
                    notificationsModule,
                    checkoutModule,
                    triviaModule
                )
            )
        }
    }

    private fun createNotificationChannel() {
        // Verifica si el dispositivo soporta canales de notificación (Android 8.0 o superior)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notifications posted with this ID land in this channel. Creating a channel that
            // already exists does not reset an importance the user has changed.
            val channelId = "timer_channel"
            val channelName = "Timer Channel"
            // High importance lets notifications make sound and show as heads-up alerts.
            val importance = NotificationManager.IMPORTANCE_HIGH

            // Crear un nuevo canal de notificación
            val notificationChannel = NotificationChannel(channelId, channelName, importance).apply {
                description = "Channel for Timer Service"
            }

            // Obtener el NotificationManager y crear el canal
            val notificationManager = getSystemService(NotificationManager::class.java)
            // Below Android 8.0 this whole block is skipped, because channels do not exist there.
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Coil calls this once, when its singleton image loader is first needed, because the
     * Application implements ImageLoaderFactory.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader(this).newBuilder()
            .memoryCachePolicy(CachePolicy.ENABLED)
            .memoryCache {
                // The memory cache may use up to 10% of the app's available memory. Strong
                // references keep recently used bitmaps until the cache evicts them.
                MemoryCache.Builder(this)
                    .maxSizePercent(0.1)
                    .strongReferencesEnabled(true)
                    .build()
            }
            .diskCachePolicy(CachePolicy.ENABLED)
            .diskCache {
                // The disk cache is sized as 3% of the storage behind cacheDir. The system may
                // clear this directory when space runs low.
                DiskCache.Builder()
                    .maxSizePercent(0.03)
                    .directory(this.cacheDir)
                    .build()
            }
            .logger(DebugLogger())
            .build()
    }
}
