/*
 * Exercises the course and specialization landing screens as the signed-in user. The course tests
 * launch CourseLandingActivity by slug and wait for the title to bind. They then check which start
 * or purchase controls appear for an enrollable course, a course in the user's plan and a course
 * sold outside the plans. Each action is verified by the next started intent and by rows in
 * app.server's store. The specialization test drives its Compose screen through semantics nodes to
 * check sharing and enrollment.
 */
package com.norlaria.landing

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.norlaria.AppTestSupport
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.norlaria.checkout.appContext
import com.norlaria.checkout.payThroughPlay
import com.norlaria.checkout.startedNext
import com.norlaria.checkout.waitFor
import com.norlaria.landing.ui.activities.CourseLandingActivity
import com.norlaria.landing.ui.activities.SpecializationLandingComposeActivity
import com.norlaria.landing.ui.viewmodels.CourseLandingViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** LAND-1 and LAND-2 through the landing screens, landingModule and the backend stand-in (user Ana, who has a Full Pass). */
@RunWith(RobolectricTestRunner::class)
class LandingJobsTest {
    /**
     * An empty compose rule: it supplies no content and only queries the Compose hierarchy of
     * activities the tests launch.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppTestSupport
    /**
     * A getter, so it always reads the AppTestSupport created by the current setUp.
     */
    private val store get() = app.server.store()

    @Before fun setUp() {
        app = AppTestSupport()
        app.signInAna()
    }

    @After fun tearDown() = app.stop()

    /**
     * Launches the landing for [slug] and returns it once the course is bound.
     */
    private fun courseLanding(slug: String): CourseLandingActivity {
        lateinit var landing: CourseLandingActivity
        ActivityScenario.launch<CourseLandingActivity>(Intent(appContext, CourseLandingActivity::class.java)
            .putExtra("EXTRA_PRODUCT_SLUG", slug)).onActivity { landing = it }
        // The title is filled only after the course loads; assertions made earlier would read
        // empty views.
        waitFor("the course") { landing.binding.tvTitle.text.isNotEmpty() }
        app.idle()
        return landing
    }

    /**
     * Takes the next started intent and checks that it opens the course detail for [id]. The 0
     * default makes a missing extra fail the check.
     */
    private fun courseOpened(id: Long) = startedNext().let {
        assertEquals("com.norlaria.courses.impl.ui.activities.CourseDetailActivity", it.component!!.className)
        assertEquals(id, it.getLongExtra("ID_COURSE_EXTRA", 0))
    }

    @Test fun courseLandingShowsTheCourseEnrollsAndStarts() {
        // a freemium course she is not enrolled in (AE)
        var landing = courseLanding("diseno-ux")
        assertEquals("Diseño UX", landing.binding.tvTitle.text.toString())
        assertEquals("Carla Ruiz", landing.binding.tvTeacherName.text.toString())
        // The start button is shown to a user who is not yet enrolled, and clicking it enrolls the
        // user.
        landing.binding.tvStart.also { assertEquals(View.VISIBLE, it.visibility) }.performClick()
        // POST courses/103/enroll/, then the course opens
        courseOpened(103)
        // The enrollment row must name user 1 and course 103. The safe call on course lets rows
        // without a course key be skipped.
        assertNotNull(store.first("enrollments") { it.get("user").asLong == 1L && it.get("course")?.asLong == 103L })

        // once enrolled (E), "Empezar" opens it straight away
        landing = courseLanding("diseno-ux")
        landing.binding.tvStart.also { assertEquals("Empezar", it.text.toString()) }.performClick()
        courseOpened(103)
    }

    @Test fun courseInThePlanOffersFullPass() {
        // a course of her plan that she has not started
        store.remove("enrollments") { it.get("course")?.asLong == 102L }
        val landing = courseLanding("excel-para-negocios")
        // For a plan course the priced purchase is hidden and the Full Pass area is shown; tapping
        // it opens FullPassActivity.
        assertEquals(View.GONE, landing.binding.tvPurchaseWithPrice.visibility)
        assertEquals(View.VISIBLE, landing.binding.lyHoloView.visibility)
        landing.binding.tvHoloView.performClick()
        assertEquals("com.norlaria.fullpass.impl.ui.activities.FullPassActivity", startedNext().component!!.className)
    }

    @Test fun courseOutsideThePlansIsRentedThroughPlay() {
        val landing = courseLanding("finanzas-personales")
        // Outside the plans the Full Pass area is hidden and the rent button is offered instead.
        assertEquals(View.GONE, landing.binding.lyHoloView.visibility)
        landing.binding.tvPurchaseRent.also { assertEquals(View.VISIBLE, it.visibility) }.performClick()
        // Lets the billing flow started by the click run to its end.
        app.idle()
        // the Play sheet closes unpaid: nothing is sent
        assertTrue(store.rows("purchases").isEmpty())
        // paid: POST payments/buy/google-play/ enrolls her, and the confirmation follows
        payThroughPlay(ViewModelProvider(landing)[CourseLandingViewModel::class.java], "course_105_rent", BillingClient.ProductType.INAPP)
        // After payThroughPlay completes the in-app product "course_105_rent", the
        // purchase-success screen opens and course 105 is enrolled.
        assertEquals("com.norlaria.checkout.impl.ui.activities.PurchaseSuccessActivity", startedNext().component!!.className)
        assertNotNull(store.first("enrollments") { it.get("user").asLong == 1L && it.get("course")?.asLong == 105L })
    }

    @Test fun specializationLandingSharesAndEnrolls() {
        // With no specialization enrollments and the specialization marked free, the screen starts
        // out unenrolled with "Empezar" as its action.
        store.remove("enrollments") { it.has("specialization") }
        store.byId("specializations", 201).addProperty("is_free", true)
        lateinit var landing: Activity
        ActivityScenario.launch<Activity>(Intent(appContext, SpecializationLandingComposeActivity::class.java)
            .putExtra("EXTRA_PRODUCT_SLUG", "analista-de-datos")).onActivity { landing = it }
        // "Empezar" appears only once the specialization has loaded, so its presence is the ready
        // signal.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Empezar").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Analista de datos").assertExists()

        // share (S links): the short link goes to the system's chooser; the icons are back, then share
        compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))[1].performClick()
        // The chooser is started from the activity, so startedNext reads the landing's own queue.
        val share = startedNext(landing)
        // The chooser wraps a send intent whose text starts with the share message.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .startsWith("Mira esta especialización: "))

        // POST specialization/201/enroll/, then the specialization opens
        compose.onNodeWithText("Empezar").performClick()
        // the enroll answer reaches the screen's effect only as Compose's test clock runs
        compose.waitUntil(15_000) { compose.waitForIdle(); (shadowOf(appContext).peekNextStartedActivity() ?: shadowOf(landing).peekNextStartedActivity()) != null }
        // The wait above checks both the application's and the activity's queues, since either may
        // hold the started activity.
        val opened = startedNext(landing)
        assertEquals("com.norlaria.courses.impl.ui.activities.SpecializationDetailActivity", opened.component!!.className)
        assertEquals("analista-de-datos", opened.getStringExtra("SLUG_SPECIALIZATION_EXTRA"))
        // The new enrollment row carries a specialization key and user 1.
        assertNotNull(store.first("enrollments") { it.has("specialization") && it.get("user").asLong == 1L })
    }
}
