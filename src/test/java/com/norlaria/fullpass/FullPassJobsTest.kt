/*
 * Drives the Full Pass screen under Robolectric. Each test signs in the seeded user and may strip
 * data from app.server's store. It then launches the activity by class name and polls the views
 * with waitFor and app.idle until the loaded data is bound. The tests cover a subscriber's plan
 * card, a plan listed without prices, and a free user's path through the offer sheet, the
 * course-category sheets and the subscribe button. Sheets are read through
 * ShadowDialog.getLatestDialog, so each assertion sees whichever dialog opened last.
 */
package com.norlaria.fullpass

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.android.billingclient.api.BillingClientStandIn
import com.norlaria.AppTestSupport
import com.norlaria.checkout.appContext
import com.norlaria.checkout.row
import com.norlaria.checkout.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** FP-1..FP-3 through FullPassActivity (started as NavigationActivity.goToFullPassActivity does), fullPassModule, billing and backend stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class FullPassJobsTest {
    /**
     * Rebuilt in setUp for every test and stopped in tearDown, so store edits made by one test do
     * not reach the next.
     */
    private lateinit var app: AppTestSupport

    @Before fun setUp() {
        app = AppTestSupport()
        // Resets the billing client's shared state before sign-in, so each test starts with the
        // same billing behaviour.
        BillingClientStandIn.reset()
        app.signInAna()
    }

    @After fun tearDown() = app.stop()

    private fun fullPass(): Activity {
        lateinit var screen: Activity
        // onActivity runs its block before launch returns, which assigns screen before it is
        // returned; otherwise reading the lateinit would throw.
        ActivityScenario.launch<Activity>(Intent().setClassName(appContext, "com.norlaria.fullpass.impl.ui.activities.FullPassActivity"))
            .onActivity { screen = it }
        return screen
    }

    /**
     * Re-read after every click, because each newly opened sheet becomes the latest dialog.
     */
    private fun sheet() = ShadowDialog.getLatestDialog()

    @Test fun subscriberSeesHerPlan() {
        val screen = fullPass()
        // GET PE/plans/subscription/current/: Ana's annual plan
        waitFor("her plan") { screen.findViewById<TextView>(R.id.premium_tag_title_text_view).text.toString() == "Plan anual" }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.premium_card_view).visibility)
        assertTrue(screen.findViewById<TextView>(R.id.plan_price_text_view).text.endsWith(" /año"))
        assertTrue(screen.findViewById<TextView>(R.id.premium_renewal_text_view).text.contains("2099"))
        // A subscriber gets the plan card and no subscribe area.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.subscribe_me_container).visibility)
    }

    @Test fun aPlanWithoutPricesIsListedWithoutAPrice() {
        // Removing the user's subscription makes them a free user, which makes the screen show the
        // plan list.
        app.server.store().byId("users", 1).remove("subscription")
        app.server.store().byId("plans", 1).remove("prices")
        val plans = fullPass().findViewById<RecyclerView>(R.id.plans_recycler_view)
        // Waits for both plans to be in the adapter and the list to be shown; app.idle then lays
        // the rows out so row(0) can be read.
        waitFor("the plans") { plans.adapter?.itemCount == 2 && plans.visibility == View.VISIBLE }
        app.idle()
        // The discount text is empty and the price text is only the period suffix, so no amount
        // was filled in.
        assertEquals("", plans.row(0).findViewById<TextView>(R.id.plan_discount_price_text_view).text.toString())
        assertEquals(" /mes", plans.row(0).findViewById<TextView>(R.id.plan_price_text_view).text.toString())
    }

    @Test fun freeStudentPicksAPlanBrowsesCategoriesAndReadsTheOffer() {
        app.server.store().byId("users", 1).remove("subscription")
        val screen = fullPass()
        val plans = screen.findViewById<RecyclerView>(R.id.plans_recycler_view)
        waitFor("the plans") { plans.adapter?.itemCount == 2 && plans.visibility == View.VISIBLE }
        app.idle()
        // Each plan row holds its own nested RecyclerView of benefits; this reaches row [row] of
        // plan [plan].
        fun benefit(plan: Int, row: Int) =
            plans.row(plan).findViewById<RecyclerView>(R.id.plan_benefits_recycler_view).row(row)

        // FP-3: the annual plan's 2x1 offer explains itself in a sheet
        benefit(1, 0).findViewById<View>(R.id.iv_info).performClick()
        // The benefit's info icon opens a sheet titled with the offer.
        assertEquals("¡Oferta 2x1!", sheet().findViewById<TextView>(R.id.title_text_view).text.toString())
        sheet().dismiss()

        // FP-2: "+650 cursos" lists the course categories; a category pages its courses
        val courses = benefit(0, 0).findViewById<TextView>(R.id.benefit_name_text_view)
        (courses.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(courses) }
        // The course count is a link inside the benefit text (a ClickableSpan), so its onClick is
        // called directly on the TextView; app.idle lets the category sheet open.
        app.idle()
        val categories = sheet().findViewById<RecyclerView>(R.id.category_courses_recycler_view)
        (0 until categories.adapter!!.itemCount).map { categories.row(it) }
            .single { it.findViewById<TextView>(R.id.category_text_view).text.toString() == "Tecnología" }.performClick()
        // Clicking a category opens a second sheet, which is now the latest dialog.
        val detail = sheet()
        assertEquals("Tecnología", detail.findViewById<TextView>(R.id.title_text_view).text.toString())
        val list = detail.findViewById<RecyclerView>(R.id.category_courses_recycler_view)
        // The category's courses load from the backend, so the list is polled until its first page
        // arrives.
        waitFor("the category's courses") { (list.adapter?.itemCount ?: 0) > 0 }
        app.idle()
        assertTrue(list.row(0).findViewById<TextView>(R.id.course_text_view).text.endsWith("Python desde cero"))
        sheet().dismiss()

        // FP-1: a plan enables "subscribe"; the stand-in's Play sheet closes unpaid, so nothing is sent
        val subscribe = screen.findViewById<View>(R.id.subscribe_me_button)
        // Subscribe stays disabled until a plan row is selected.
        assertFalse(subscribe.isEnabled)
        plans.row(1).findViewById<View>(R.id.container).performClick()
        assertTrue(subscribe.isEnabled)
        subscribe.performClick()
        app.idle()
        // The billing flow ended without payment, so no purchase row was stored and no follow-up
        // activity was started.
        assertTrue(app.server.store().rows("purchases").isEmpty())
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
