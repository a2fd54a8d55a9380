package com.norlaria.onboarding

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseStandIn
import com.norlaria.AppTestSupport
import com.norlaria.app.impl.ui.activities.MainActivity
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.onboarding.ui.ConfigInterestsActivity
import com.norlaria.onboarding.ui.ConfigInterestsLoggedActivity
import com.norlaria.onboarding.ui.OnboardInterestsActivity
import com.norlaria.onboarding.ui.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ONB-2..ONB-7 from the launcher and the interests screens, as onboardModule wires them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {
    private lateinit var app: AppTestSupport
    private val application get() = ApplicationProvider.getApplicationContext<Application>()
    private val store get() = app.server.store()

    @Before fun setUp() { app = AppTestSupport() }

    @After fun tearDown() = app.stop()

    private fun nextScreen(): Intent {
        app.waitUntil { shadowOf(application).peekNextStartedActivity() != null }
        return shadowOf(application).nextStartedActivity
    }

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id).also { rv -> app.waitUntil { rv.childCount == 3 } }
    private fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); app.idle() }
    private fun RecyclerView.tap(name: String) = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.cbInterest).text.toString().equals(name, ignoreCase = true) }.performClick()

    @Test fun firstStartShowsTheCarouselThenMainWhichDetectsTheCountry() {
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        store.byId("countries", 1).addProperty("symbol", "S/.")
        // ONB-2: version 44 meets the minimum, notifications are allowed, the intro was never seen
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val carousel = nextScreen()
        assertEquals(OnboardingActivity::class.java.name, carousel.component!!.className)
        // ONB-3: "continue" through the five pages, then main
        val intro = Robolectric.buildActivity(OnboardingActivity::class.java, carousel).setup().get()
        repeat(5) { intro.tap(R.id.btnContinue) }
        val main = shadowOf(application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // ONB-7: main asks countries/lookup/ and keeps the answer
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        app.waitUntil { get<OnboardRepository>(OnboardRepository::class.java).getMyCountryLocal().symbol == "S/." }
        // ONB-2: once the intro is seen the launcher goes straight to main
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
        // a shared video link (a Dynamic Link on the share domain) opens the launcher, which opens main on that video
        val shared = Intent(Intent.ACTION_VIEW, Uri.parse("https://sharelinks.example/?link=https://www.videoapp.example/app/3/1"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(SplashActivity::class.java.name, application.packageManager.queryIntentActivities(shared, 0).single().activityInfo.name)
        Robolectric.buildActivity(SplashActivity::class.java, shared).setup()
        assertEquals("1", nextScreen().getStringExtra(NavigationActivity.ARG_ID_VIDEO_DEEP_LINK))
    }

    @Test fun guestInterestsAreKeptAndTheFirstRunScreenStartsFromThem() {
        // ONB-5: the community feed's guest screen, GET social/category/list/; two picks become FCM topics
        val guest = Robolectric.buildActivity(ConfigInterestsActivity::class.java,
            NavigationActivity.getConfigInterestsActivity(application)).setup().get()
        guest.list(R.id.rvCategories).run { tap("Humor"); tap("Educación") }
        guest.tap(R.id.btnContinue)
        app.waitUntil { guest.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(guest).resultCode)
        assertEquals(setOf("humor", "educacion"), FirebaseStandIn.messagingTopics())

        // ONB-4: the first-run screen opens with them checked; swapping Humor for Tecnología moves the topics, then main
        val first = Robolectric.buildActivity(OnboardInterestsActivity::class.java,
            NavigationActivity.getIntentConfigInterests(application, "Tus intereses", "Listo")).setup().get()
        first.list(R.id.rvInterests).run { tap("Humor"); tap("Tecnología") }
        assertEquals("Listo", first.findViewById<TextView>(R.id.btnContinue).text.toString())
        first.tap(R.id.btnContinue)
        assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
        assertEquals(setOf("educacion", "tecnologia"), FirebaseStandIn.messagingTopics())
    }

    @Test fun signedInUserSavesInterestsAndSkills() {
        app.signInAna()
        // ONB-6: both lists load; two of each, then POST user/onboard/ and PUT user/me/
        val screen = Robolectric.buildActivity(ConfigInterestsLoggedActivity::class.java,
            NavigationActivity.getConfigInterestsLoggedActivity(application)).setup().get()
        screen.list(R.id.rvCategories).run { tap("Humor"); tap("Tecnología") }
        screen.list(R.id.rvProfessionalSkills).run { tap("Negocios"); tap("Diseño") }
        screen.tap(R.id.btnContinue)
        app.waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val ana = store.byId("users", 1)
        assertEquals("negocios,diseno", ana.get("preferences").asString)
        assertEquals("humor,tecnologia", ana.get("categories").asString)
        assertEquals(setOf("humor", "tecnologia"), FirebaseStandIn.messagingTopics())
    }
}
