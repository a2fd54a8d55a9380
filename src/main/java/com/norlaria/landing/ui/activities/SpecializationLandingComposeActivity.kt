/*
 * Shows a specialization landing screen and turns its enroll button into a purchase, an enrollment
 * or navigation, depending on the product's availability and whether a user is signed in. The view
 * model's flows are collected as Compose state, and each emission drives the next step. For a paid
 * product, the chain is: enroll tap builds a Plan, then queryProductDetails, then productDetails,
 * then launchBillingFlow, then purchaseToken, then validatePurchase, then purchase, which opens
 * the success screen. The remembered plan, id and name set at the tap are read again at the later
 * steps.
 */
package com.norlaria.landing.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.norlaria.base.R
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.BillingProductType
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.impl.ui.activities.CheckoutActivity
import com.norlaria.checkout.impl.ui.activities.PurchaseSuccessActivity
import com.norlaria.landing.domain.entity.ProductAvailability
import com.norlaria.landing.ui.screens.SpecializationScreen
import com.norlaria.landing.ui.viewmodels.SpecializationLandingComposeViewModel
import com.norlaria.video.impl.ui.util.BuilderDynamicLink
import org.koin.androidx.compose.getViewModel

/**
 * Expects the "EXTRA_PRODUCT_SLUG" string extra; without it the specialization is requested with
 * an empty slug.
 */
class SpecializationLandingComposeActivity : ComponentActivity() {

    companion object {
        /**
         * Prefer this over building the Intent by hand, since the extra key must match the one
         * read in the first LaunchedEffect.
         */
        fun start(context: Context, slug: String) {
            val intent = Intent(context, SpecializationLandingComposeActivity::class.java)
            intent.putExtra("EXTRA_PRODUCT_SLUG", slug)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            NorlariaTheme {
                val model = getViewModel<SpecializationLandingComposeViewModel>()
                // Null until a paid enroll tap builds it. Because it is held with remember rather
                // than rememberSaveable, it is lost if the activity is recreated between the tap
                // and the purchase result.
                var plan by remember { mutableStateOf<Plan?>(null) }
                // Captured at the enroll tap so validatePurchase can use it after the billing flow
                // returns.
                var specializationId by remember { mutableStateOf("") }
                // Only used for the success screen shown after a validated purchase.
                var specializationName by remember { mutableStateOf("") }
                var billingProductType by remember { mutableStateOf(BillingProductType.Specialization) }

                val context = LocalContext.current
                val detail by model.detail.collectAsState()
                val loading by model.loading.collectAsState()
                val reviews by model.reviews.collectAsState()
                val user by model.user.collectAsState()
                val enroll by model.enroll.collectAsState()
                val purchase by model.purchase.collectAsState()
                val productDetails by model.productWithProductDetails.collectAsState()
                val purchaseToken by model.isNewPurchaseAcknowledged.collectAsState()
                val userInfo by model.getUserInfo.collectAsState()

                // Once the product details are loaded, start the Play billing flow for the selected plan.
                // Keyed effects run once per new value instead of on every recomposition.
                LaunchedEffect(productDetails) { productDetails?.let {
                    // Both a null map and an empty map mean no product was found; only the empty
                    // case reaches this check and shows the error toast.
                    if (it.isNotEmpty() && it.values.isNotEmpty()) {
                        // Only one product id is ever queried, so the first value is the one to
                        // buy.
                        val productDetailsItem = it.values.firstOrNull()

                        if (productDetailsItem != null) {
                            // Passes the plan's type, or an empty string if no plan was set.
                            model.launchBillingFlow(
                                this@SpecializationLandingComposeActivity, productDetailsItem,
                                plan?.type.orEmpty()
                            )
                        } else {
                            Toast.makeText(
                                this@SpecializationLandingComposeActivity,
                                R.string.msg_default_error,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            this@SpecializationLandingComposeActivity,
                            R.string.msg_default_error,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } }

                // A non-null token means Play reported a new purchase. The server check needs the
                // plan, id and billing type captured at the enroll tap.
                LaunchedEffect(purchaseToken) { purchaseToken?.let {
                    model.validatePurchase(
                        plan,
                        specializationId,
                        billingProductType.value, it
                    )
                } }

                // Success is shown only when a plan exists. The activity finishes so that back
                // does not return to the purchase button.
                LaunchedEffect(purchase) { if (purchase) {
                    plan?.let {
                        PurchaseSuccessActivity.start(context, it, specializationName, billingProductType.value)
                        finish()
                    }
                } }

                // Set after model.enroll succeeds for a free product; opens the enrolled
                // specialization by its slug.
                LaunchedEffect(enroll) { if (enroll) {
                    NavigationActivity.goToSpecializationActivity(context, detail?.slug.orEmpty())
                } }

                // Keyed on Unit, so this runs once when the content first enters composition. The
                // billing connection is started before any product query can happen, and the user
                // is fetched before the detail that enables the enroll button.
                LaunchedEffect(Unit) {
                    model.connectToBillingService()
                    model.getUser()
                    model.getUserInfo()
                    val slug = intent.getStringExtra("EXTRA_PRODUCT_SLUG").orEmpty()
                    model.getSpecialization(slug)
                }

                // Re-runs whenever the loaded id changes. A null or empty id skips the reviews
                // request.
                LaunchedEffect(detail?.id) {
                    detail?.id?.let { id ->
                        if (id.isNotEmpty()) {
                            model.getReviews(id)
                        }
                    }
                }

                // Handles the auth screen's result. Only RESULT_OK with LOGIN_SUCCESS set to true
                // reloads the user, so the next enroll tap takes the signed-in branch.
                val launcher = rememberLauncherForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        result.data?.let { data ->
                            if (data.getBooleanExtra("LOGIN_SUCCESS", false)) {
                                model.getUser()
                            }
                        }
                    }
                }

                // Nothing is drawn until detail loads. The third argument is true when the user
                // info lists at least one company.
                detail?.let { specialization ->
                    SpecializationScreen(
                        specialization, reviews.orEmpty(), !userInfo?.companies.isNullOrEmpty(),
                        loading,
                        onBack = {
                            finish()
                        },
                        onShare = {
                            BuilderDynamicLink.createSpecializationLink(
                                this,
                                specialization.name,
                                specialization.description,
                                specialization.logoBanner.orEmpty(),
                                specialization.slug,
                            )
                        },
                        onCart = {
                            if (detail?.availability == ProductAvailability.AVAILABLE_PURCHASE.id) {
                                // A signed-out user is sent to auth first, so a purchase always
                                // starts with a known user.
                                if (user != null) {
                                    // Products that apply an upgrade go through CheckoutActivity;
                                    // all others are bought directly through Play billing below.
                                    if (detail?.applyUpgrade.orFalse()) {
                                        CheckoutActivity.start(context, specialization = detail)
                                    } else {
                                        // A single fixed plan is built for a direct purchase, not
                                        // recommended and without promo; its price carries the
                                        // Play product id.
                                        plan = Plan(
                                            id = detail?.id.orEmpty(),
                                            name = getString(com.norlaria.landing.R.string.original_purchase),
                                            benefits = listOf(getString(com.norlaria.landing.R.string.course_purchase_access)),
                                            price = detail?.price,
                                            recommended = false,
                                            promo = false,
                                            type = BillingProductType.Specialization.value,
                                            freeMessage = "",
                                            peopleCoverage = 0
                                        )

                                        // Set before the query so the values are already in state
                                        // when the purchase token arrives.
                                        specializationId = detail?.id.orEmpty()
                                        specializationName = detail?.name.orEmpty()
                                        plan?.let {
                                            // Queries one id, which is empty if the detail has no
                                            // price. The answer arrives through productDetails and
                                            // starts the billing flow.
                                            model.queryProductDetails(
                                                listOf(it.price?.googlePlayId.orEmpty()),
                                                it.type.orEmpty()
                                            )
                                        }
                                    }
                                } else {
                                    launcher.launch(NavigationActivity.getAuthActivityIntent(context))
                                }
                            } else if (detail?.availability == ProductAvailability.AVAILABLE_ENROLLMENT.id) {
                                // Free enrollment. Success comes back through the enroll flow,
                                // which then navigates.
                                if (user != null) {
                                    model.enroll(detail?.id.orEmpty())
                                } else {
                                    launcher.launch(NavigationActivity.getAuthActivityIntent(context))
                                }
                            } else if (detail?.availability == ProductAvailability.ENROLLED.id) {
                                // Already enrolled, so this goes straight to the specialization.
                                // An availability matching none of the three ids makes the tap do
                                // nothing.
                                if (user != null) {
                                    NavigationActivity.goToSpecializationActivity(
                                        context,
                                        detail?.slug.orEmpty()
                                    )
                                } else {
                                    launcher.launch(NavigationActivity.getAuthActivityIntent(context))
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
