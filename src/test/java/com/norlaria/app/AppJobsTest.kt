/*
 * Robolectric tests that drive MainActivity, the push service and the profile-completion screen
 * against an in-process backend, with the session signed in as Ana. setUp builds AppTestSupport
 * before anything else, because building it starts the backend and overrides the Koin base URLs
 * that every later screen and request resolves; tearDown must call stop so no activity, Koin
 * context or server leaks into the next test. Each test builds its own activities and asserts on
 * what users see: pager pages, dialogs by fragment tag, tray notifications, toasts and Compose
 * texts. Some tests also read the server's store directly, to confirm that a request changed
 * backend data.
 */
package com.norlaria.app

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.messaging.RemoteMessage
import com.norlaria.AppTestSupport
import com.norlaria.app.impl.ui.GiveawayReminderDialogFragment
import com.norlaria.app.impl.ui.activities.MainActivity
import com.norlaria.app.impl.ui.activities.PagesAllUser
import com.norlaria.app.impl.ui.activities.UpdateUserDataActivity
import com.norlaria.app.impl.ui.adapter.MainTeacherAdapter
import com.norlaria.app.services.NorlariaFCMService
import com.norlaria.checkout.startedNext
import com.norlaria.community.impl.ui.fragments.CommunityFragment
import com.norlaria.landing.ui.activities.CourseLandingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** APP-1 to APP-7 from the launcher and MainActivity, as NorlariaApplication wires them (user Ana). */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    /**
     * The rule starts no activity of its own. Tests launch screens through Robolectric or
     * ActivityScenario, and the last test uses the rule only to find and drive Compose nodes.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Rebuilt in each setUp. Building it registers lifecycle tracking, starts the server and
     * reloads the URL modules.
     */
    private lateinit var app: AppTestSupport
    private val application get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * AppTestSupport comes first, because signInAna saves through the SessionRepository taken from
     * Koin. The permission grant lets the push tests post to the notification tray.
     */
    @Before fun setUp() {
        app = AppTestSupport()
        app.signInAna()
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After fun tearDown() = app.stop()

    /**
     * The adapter's item count is the number of pages the user can swipe through. currentItem is
     * the page shown.
     */
    private fun pager(activity: MainActivity) = activity.findViewById<ViewPager2>(R.id.viewPagerMain)

    /** APP-1: NorlariaApplication started Koin with its 24 modules, and every definition in them resolves. */
    @OptIn(KoinInternalApi::class)
    @Test fun everyKoinDefinitionResolves() {
        // Several registry keys can point to one definition, for example when a definition is also
        // bound to a secondary type, so distinct resolves each definition once. Any get that
        // throws fails the test.
        val koin = GlobalContext.get()
        koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .forEach { koin.get<Any>(it.primaryType, it.qualifier) }
    }

    @Test fun studentGetsSixPagesTeacherTwoAndMyContentOpensCourses() {
        val student = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app.idle()
        // Ana's role is still the default student role here.
        assertEquals(6, pager(student).adapter!!.itemCount)

        // The role is read when a MainActivity is built, so a new instance follows the change. The
        // earlier instance stays open until tearDown.
        app.session.let { kotlinx.coroutines.runBlocking { it.saveRole("teacher") } }
        val teacher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app.idle()
        assertEquals(2, pager(teacher).adapter!!.itemCount)
        // FEED-4: the teacher feed's profile redirection opens that user's profile
        (pager(teacher).adapter as MainTeacherAdapter).fragments.filterIsInstance<CommunityFragment>().single()
            .onClickGoToProfileUser!!(7L)
        // The profile intent is checked by class name, because the profile activity lives in
        // another module.
        val profile = startedNext(teacher)
        assertEquals("com.norlaria.profile.impl.ui.activities.MainProfileActivity", profile.component!!.className)
        // Both extras are compared as one pair, so one failure reports both values. The defaults
        // -1 and false show up when an extra is missing.
        assertEquals(7L to true, profile.getLongExtra("idUser", -1) to profile.getBooleanExtra("isOtherProfile", false))

        // APP-7: after a purchase, "go to my content" lands on the courses tab
        app.session.let { kotlinx.coroutines.runBlocking { it.saveRole("student") } }
        // With this extra the new activity opens on the courses tab, page index 1 of the student
        // pager.
        val intent = Intent(application, MainActivity::class.java).putExtra("EXTRA_GO_TO_MY_CONTENT", true)
        val afterPurchase = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        app.idle()
        assertEquals(1, pager(afterPurchase).currentItem)
    }

    @Test fun premiumWithoutAnActiveStoreSubscriptionIsRevoked() {
        // The lambda reads the store again on each call, so waitUntil sees the change the app
        // makes on the server. Ana is user 1 in the seed data.
        val subscription = { app.server.store().byId("users", 1).getAsJsonObject("subscription") }
        assertTrue(subscription().get("active").asBoolean)
        // The activity is only built. waitUntil then runs the main looper until the revoke request
        // has reached the server, for up to 15 s.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        app.waitUntil { !subscription().get("active").asBoolean }
    }

    @Test fun pushesRouteToDialogsAndNotifications() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app.idle()
        // The service is created directly, and onMessageReceived is called the way a delivered
        // push would call it.
        val service = Robolectric.buildService(NorlariaFCMService::class.java).create().get()
        // APP-4: subtype H shows the pre-sale dialog
        service.onMessageReceived(RemoteMessage(mapOf("subtype" to "H")))
        app.idle()
        // The cast throws when no fragment carries this tag, which fails the test at this point.
        val preSale = main.supportFragmentManager.findFragmentByTag("PreSaleDialogFragment") as DialogFragment
        // "Ver curso" opens the pre-sale course's landing, sold outside the plans
        preSale.requireView().findViewById<View>(R.id.btnOk).performClick()
        // Filled in by the onActivity callback. The callback runs before the next line reads it.
        lateinit var landing: CourseLandingActivity
        ActivityScenario.launch<CourseLandingActivity>(startedNext(main)).onActivity { landing = it }
        // The title comes from the backend, so the test waits until the response has been drawn.
        app.waitUntil { landing.binding.tvTitle.text.isNotEmpty() }
        assertEquals("Déjate de huevadas", landing.binding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, landing.binding.tvPurchaseWithPrice.visibility)
        // APP-6: a finished download shows the toast
        application.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        app.idle()
        assertEquals("Descarga completada", ShadowToast.getTextOfLatestToast())
        // APP-4: each tray notification keeps its own target, not the newest push's
        service.onMessageReceived(RemoteMessage(mapOf("notification_type" to "premium", "path" to "C-python-desde-cero"), RemoteMessage.Notification("Curso", null)))
        Thread.sleep(5); app.idle(1)
        service.onMessageReceived(RemoteMessage(mapOf("notification_type" to "premium", "path" to "ranking"), RemoteMessage.Notification("Ranking", null)))
        val tray = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications
        // Maps each notification's title to the path saved in its own content intent. If both
        // intents held the newest path, the values would be equal and the assertion below would
        // fail.
        val targets = tray.associate { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() to shadowOf(it.contentIntent).savedIntent.getStringExtra("path") }
        assertEquals("C-python-desde-cero" to "ranking", targets["Curso"] to targets["Ranking"])
        // APP-4: the ranking push opens Main on its ranking page
        val intent = Intent(application, MainActivity::class.java).putExtra("notification_type", "P").putExtra("path", "ranking")
        // Type P with path ranking is the routing under test. The page is checked by the enum's
        // id, not by a literal index.
        val fromRankingPush = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        app.idle()
        assertEquals(PagesAllUser.RANKING.id, pager(fromRankingPush).currentItem)
    }

    @Test fun giveawayReminderOpenWhileMainIsRecreatedIsClosed() {
        // The controller is kept, not the activity, because recreate is called on the controller
        // later.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        app.idle()
        // APP-4: subtype R stores the days left; Ana's ranking position then shows the reminder
        Robolectric.buildService(NorlariaFCMService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("subtype" to "R", "remaining_days" to "3")))
        // The reminder appears only after a ranking-position request answers, so the test polls
        // rather than idling once.
        app.waitUntil { main.get().supportFragmentManager.findFragmentByTag("GiveawayReminderDialogFragment") != null }
        // a rotation: the restored reminder, without its days and callback, is closed; a reminder Main shows anew keeps its days
        main.recreate()
        app.idle()
        // Collects every reminder left after the rotation, whether restored or shown anew. all is
        // true for an empty list, so the assertion also holds when no reminder remains. The titles
        // list is the failure message.
        val titles = main.get().supportFragmentManager.fragments.filterIsInstance<GiveawayReminderDialogFragment>()
            .map { it.requireView().findViewById<TextView>(R.id.tvTitle).text.toString() }
        assertTrue(titles.toString(), titles.all { it == "¡Faltan 3 días para el sorteo!" })
    }

    @Test fun preSalePushWhileMainIsStoppedStillShowsItsDialog() {
        // The activity reaches stopped before the push arrives, which is the state under test.
        val stopped = Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().get()
        Robolectric.buildService(NorlariaFCMService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("subtype" to "H")))
        app.idle()
        // An is-check returns false when the tag is missing, so a missing dialog fails the
        // assertion instead of throwing.
        assertTrue(stopped.supportFragmentManager.findFragmentByTag("PreSaleDialogFragment") is DialogFragment)
    }

    @Test fun missingProfileDataIsCompletedWithAFreeUsername() {
        kotlinx.coroutines.runBlocking {
            // A blank username is what makes MainActivity ask for the missing profile data.
            app.session.saveUser(app.session.getUser()!!.copy(username = ""))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app.idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("UpdateUserDataDialog") != null)

        // Launched separately from the dialog. The empty compose rule finds this screen's Compose
        // nodes once it is shown.
        ActivityScenario.launch(UpdateUserDataActivity::class.java)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Nombre de usuario").fetchSemanticsNodes().isNotEmpty() }
        // APP-5: a taken username is refused
        compose.onNodeWithText("Nombre de usuario").performTextInput("carla.ruiz")
        compose.onNodeWithText("Guardar").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Este nombre de usuario ya existe").fetchSemanticsNodes().isNotEmpty() }
        // The field now shows carla.ruiz, so the test finds the field by that text. Typing 2
        // appends to it, giving carla.ruiz2.
        compose.onNodeWithText("carla.ruiz").performTextInput("2")
        compose.onNodeWithText("Guardar").performClick()
        // The server store proves the save reached the backend, not just the form.
        app.waitUntil { app.server.store().byId("users", 1).get("username").asString == "carla.ruiz2" }
    }
}
