package com.norlaria.checkout

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStandIn
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.norlaria.AppTestSupport
import com.norlaria.checkout.impl.ui.activities.CheckoutActivity
import com.norlaria.checkout.impl.ui.activities.PurchaseSuccessActivity
import com.norlaria.checkout.impl.ui.adapter.PlanRVAdapter
import com.norlaria.checkout.impl.ui.viewmodels.CheckoutViewModel
import com.norlaria.landing.ui.activities.SpecializationLandingComposeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

internal val appContext: Application get() = ApplicationProvider.getApplicationContext()

/** Runs the main looper, letting the backend stand-in answer, until [done] holds. */
internal fun waitFor(what: String, done: () -> Boolean) {
    repeat(150) { if (done()) return; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    throw AssertionError("timed out waiting for $what")
}

/** The next activity the app started (some starts are recorded only on the starting activity). */
internal fun startedNext(from: Activity? = null): Intent {
    var next: Intent? = null
    waitFor("an activity start") { next = shadowOf(appContext).nextStartedActivity ?: from?.let { shadowOf(it).nextStartedActivity }; next != null }
    return next!!
}

internal fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

/**
 * What Play tells the app's purchase listener when the buyer pays: OK with the purchase the account now owns (the
 * billing stand-in's own sheet always closes unpaid). The OK result is the stand-in's own connection answer.
 */
internal fun payThroughPlay(listener: PurchasesUpdatedListener, productId: String, type: String) {
    val purchase = BillingClientStandIn.addPurchase(productId, type)
    BillingClient.newBuilder(appContext).enablePendingPurchases().setListener { _, _ -> }.build()
        .startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(ok: BillingResult) = listener.onPurchasesUpdated(ok, mutableListOf(purchase))
            override fun onBillingServiceDisconnected() {}
        })
}

/** CHECKOUT-1 and CHECKOUT-2 (with LAND-2's upgrade purchase) through checkoutModule, billing and the backend stand-ins (user Ana). */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppTestSupport
    private val store get() = app.server.store()

    @Before fun setUp() {
        app = AppTestSupport()
        BillingClientStandIn.reset()
        // Ana without a Full Pass nor the specialization, which the seed sells with the upgrade offer
        store.byId("users", 1).remove("subscription")
        store.remove("enrollments") { it.has("specialization") }
        app.signInAna()
    }

    @After fun tearDown() {
        BillingClientStandIn.reset()
        app.stop()
    }

    @Test fun upgradeSellsAPlanWithTheSpecializationThenGoesToMyContent() {
        ActivityScenario.launch<Activity>(Intent(appContext, SpecializationLandingComposeActivity::class.java)
            .putExtra("EXTRA_PRODUCT_SLUG", "analista-de-datos"))
        compose.waitUntil(15_000) { compose.onAllNodesWithText("¡Comprar ahora!").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("¡Comprar ahora!").performClick()

        // CHECKOUT-1: the plans (GET PE/plans/) sorted monthly, annual, then the specialization alone
        lateinit var checkout: CheckoutActivity
        ActivityScenario.launch<CheckoutActivity>(startedNext()).onActivity { checkout = it }
        val plans = checkout.binding.rvProducts
        waitFor("the plans") { plans.adapter?.itemCount == 3 }
        app.idle()
        assertEquals(listOf("Plan mensual", "Plan anual", "Compra original"), (plans.adapter as PlanRVAdapter).list.map { it.name })
        // CHECKOUT-1: the title offers the Full Pass for the monthly plan minus the specialization (39.90 - 29.90)
        assertEquals("Por solo 10 más, llévate Full Pass con tu compra original", checkout.binding.tvTitle.text.toString())
        val buy = checkout.binding.btnPurchase
        assertFalse(buy.isEnabled)
        plans.row(0).findViewById<View>(R.id.viewOverlay).performClick()
        assertTrue(buy.isEnabled)
        buy.performClick()
        app.idle()
        // the Play sheet closes unpaid: nothing is sent, the checkout stays
        assertTrue(store.rows("purchases").isEmpty())
        assertFalse(checkout.isFinishing)

        // paid: the plan and the specialization go to POST payments/buy/google-play/
        payThroughPlay(ViewModelProvider(checkout)[CheckoutViewModel::class.java], "plan_monthly", BillingClient.ProductType.SUBS)
        val success = startedNext()
        assertEquals("PEN", store.rows("purchases").single().get("currency").asString)
        assertEquals(1L, store.byId("users", 1).getAsJsonObject("subscription").get("plan").asLong)
        assertNotNull(store.first("enrollments") { it.has("specialization") && it.get("user").asLong == 1L })
        assertTrue(checkout.isFinishing)

        // CHECKOUT-2: the confirmation leads to my content on the main screen
        ActivityScenario.launch<PurchaseSuccessActivity>(success).onActivity {
            assertTrue(it.binding.tvPurchase.text.contains("Analista de datos"))
            it.binding.btnGoToMyContent.performClick()
        }
        val main = startedNext()
        assertEquals("com.norlaria.app.impl.ui.activities.MainActivity", main.component!!.className)
        assertTrue(main.getBooleanExtra("EXTRA_GO_TO_MY_CONTENT", false))
    }
}
