/*
 * Shows a course landing page and routes its single action button to a purchase, a free enrollment
 * or opening an already enrolled course, depending on the course's availability and whether a user
 * is signed in. Billing connection, user and course are loaded once on entry, and each new course
 * value then loads its trailer video; the screen only renders when both course and video are
 * present. Purchasing runs as a chain of view-model flows: the button stores a Plan and queries
 * product details, the collected details launch the billing flow, an acknowledged purchase is
 * validated, and a true purchase flag opens the success screen and finishes. Sign-in goes through
 * an activity-result launcher that reloads the user on success.
 */
package com.norlaria.landing.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.platform.LocalContext
import com.norlaria.base.R as BaseR
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.white
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.BillingProductType
import com.norlaria.base.ui.utils.isPreSale
import com.norlaria.base.ui.utils.daysUntilPremiere
import com.norlaria.checkout.domain.entity.Course
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.impl.ui.activities.CheckoutActivity
import com.norlaria.checkout.impl.ui.activities.PurchaseSuccessActivity
import com.norlaria.landing.R
import com.norlaria.landing.domain.entity.ProductAvailability
import com.norlaria.landing.ui.screens.CourseScreen
import com.norlaria.landing.ui.viewmodels.CourseLandingComposeViewModel
import com.norlaria.video.impl.ui.util.BuilderDynamicLink
import org.koin.androidx.compose.getViewModel

/**
 * Expects the product slug extra written by start; without it the course is requested with an
 * empty slug.
 */
class CourseLandingComposeActivity : ComponentActivity() {

    companion object {
        /**
         * The "EXTRA_PRODUCT_SLUG" key here must match the key read in the first LaunchedEffect
         * below, or the landing loads with an empty slug.
         */
        fun start(context: Context, slug: String) {
            val intent = Intent(context, CourseLandingComposeActivity::class.java)
                .apply { putExtra("EXTRA_PRODUCT_SLUG", slug) }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All screen state lives in the composition and uses remember, not rememberSaveable, so
        // plan, courseId, courseName and the dialog flag are lost when the activity is recreated.
        setContent {
            NorlariaTheme {
                val context = LocalContext.current
                val viewModel = getViewModel<CourseLandingComposeViewModel>()
                // Set only by the purchase branch of the button handler; launchBillingFlow,
                // validatePurchase and the success screen all read it, so they only work after
                // that branch has run in this composition.
                var plan by remember { mutableStateOf<Plan?>(null) }
                var courseId by remember { mutableStateOf("") }
                var courseName by remember { mutableStateOf("") }
                // Declared with val, so it never changes and every billing call below receives the
                // Course product type.
                val billingProductType by remember { mutableStateOf(BillingProductType.Course) }
                // Raised by the enrolled branch when the course is still in pre-sale and lowered
                // by every control in the dialog.
                var showPreSaleDaysUntil by remember { mutableStateOf(false) }

                // Each collected flow recomposes the content whenever the view model emits a new
                // value.
                val course by viewModel.course.collectAsState()
                val getVideo by viewModel.getVideo.collectAsState()
                val loading by viewModel.loading.collectAsState()
                val user by viewModel.user.collectAsState()
                val enroll by viewModel.enroll.collectAsState()
                val purchase by viewModel.purchase.collectAsState()

                // Once the product details are loaded, start the Google Play billing flow
                viewModel.productWithProductDetails.collectAsState().let { productWithProductDetails ->
                    productWithProductDetails.value?.let {
                        // Only the first entry of the details map is used; an empty map shows the
                        // generic error toast instead of starting billing.
                        if (!it.isNullOrEmpty() && it.values.isNotEmpty()) {
                            val productDetails = it.values.firstOrNull()
                            if (productDetails != null) {
                                // The product type comes from the stored plan, falling back to an
                                // empty string when no plan has been set.
                                viewModel.launchBillingFlow(
                                    activity = this@CourseLandingComposeActivity,
                                    productDetails = productDetails,
                                    billingProductType = plan?.type ?: ""
                                )
                            } else {
                                // Reached when the map has entries but the first value is null.
                                Toast.makeText(
                                    this@CourseLandingComposeActivity,
                                    BaseR.string.msg_default_error,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                this@CourseLandingComposeActivity,
                                BaseR.string.msg_default_error,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }


                // The acknowledged purchase is validated with the plan and course id remembered
                // when the button was pressed; productId receives courseId.
                viewModel.isNewPurchaseAcknowledged.collectAsState().let { value ->
                    value.value?.let {
                        viewModel.validatePurchase(
                            plan = plan,
                            productId = courseId,
                            productType = billingProductType.value,
                            token = it
                        )
                    }
                }


                // When the purchase flag turns true and a plan exists, the success screen opens;
                // with a null plan nothing happens and the landing stays visible.
                if (purchase) {
                    plan?.let { plan ->
                        PurchaseSuccessActivity.start(
                            context,
                            plan = plan,
                            courseName = courseName,
                            productType = billingProductType.value
                        )
                        // Finishing removes the landing from the back stack, so going back from
                        // the success screen does not return here.
                        finish()
                    }
                }

                // The enroll flag set by viewModel.enroll leads here; a null course or id becomes
                // 0 through orZero, while a non-numeric id makes toLong throw
                // NumberFormatException.
                if (enroll) {
                    NavigationActivity.goToCourseDetailActiviy(
                        context = context,
                        idCourse = course?.id?.toLong().orZero()
                    )
                }

                // Keyed on Unit, so this runs once when the content first enters composition; a
                // missing slug extra becomes an empty string.
                LaunchedEffect(Unit) {
                    viewModel.connectToBillingService()
                    viewModel.getUser()
                    viewModel.getCourse(intent?.extras?.getString("EXTRA_PRODUCT_SLUG") ?: "")
                }

                // Keyed on course, so the trailer is fetched again each time a different course
                // value is emitted; a null course fetches nothing.
                LaunchedEffect(course) {

                    course?.let {
                        viewModel.getVideoVimeoById(it.videoCodeTrailer)
                    }

                }

                // Only a RESULT_OK result whose data carries LOGIN_SUCCESS set to true reloads the
                // user; after that reload the next button press takes the signed-in branches. Any
                // other result is ignored.
                val signInForResult = rememberLauncherForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        it.data?.let { result ->
                            if (result.getBooleanExtra("LOGIN_SUCCESS", false))
                                viewModel.getUser()
                        }
                    }
                }



                // The dark full-screen box stays visible but empty while course or video is still
                // null.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(dark),
                    contentAlignment = Alignment.TopStart
                ) {

                    // While loading is true, only the loader is shown, even if course and video
                    // are already available.
                    if (loading) {
                        NorlariaLoader(20.dp)
                    } else {
                        // The course screen needs both course and video, but the pre-sale dialog
                        // below depends only on the course.
                        course?.let { thisCourse ->
                            getVideo?.let { video ->

                                CourseScreen(
                                    course = thisCourse,
                                    videoUri = video,
                                    onBack = { finish() },
                                    onShare = {
                                        BuilderDynamicLink.createCourseLink(
                                            context = this@CourseLandingComposeActivity,
                                            courseName = thisCourse.name,
                                            courseDescription = thisCourse.description,
                                            bannerUrl = thisCourse.bannerUrl,
                                            slug = thisCourse.slug,
                                        )
                                    },
                                    onCart = {
                                        when (thisCourse.availability) {
                                            // Availability is matched against the ids of
                                            // ProductAvailability; a value that matches none of
                                            // the three branches makes the button do nothing.
                                            ProductAvailability.AVAILABLE_PURCHASE.id -> {
                                                // A null user means nobody is signed in, so every
                                                // branch sends the user to sign-in instead of
                                                // acting.
                                                if (user != null) {
                                                    // orFalse treats a null flag as false; courses that
                                                    // apply an upgrade go to the checkout screen instead
                                                    // of in-app billing.
                                                    if (thisCourse.applyUpgrade.orFalse()) {
                                                        CheckoutActivity.start(
                                                            context,
                                                            thisCourse
                                                        )
                                                    } else {
                                                        // The plan is built from the course itself, with its
                                                        // id and price and the Course billing type, so the
                                                        // later billing, validation and success steps all
                                                        // refer to this course.
                                                        plan = Plan(
                                                            id = thisCourse.id,
                                                            name = getString(R.string.original_purchase),
                                                            benefits = listOf(getString(R.string.course_purchase_access)),
                                                            price = thisCourse.price,
                                                            recommended = false,
                                                            promo = false,
                                                            type = BillingProductType.Course.value,
                                                            freeMessage = "",
                                                            peopleCoverage = 0
                                                        )
                                                        // Stored for validatePurchase and the success
                                                        // screen, which run in later recompositions after
                                                        // billing completes.
                                                        courseId = thisCourse.id
                                                        courseName = thisCourse.name
                                                        // The details are queried by the price's Google Play
                                                        // id, or an empty id when the price or its id is
                                                        // null; the result arrives through
                                                        // productWithProductDetails, which starts the
                                                        // billing flow above.
                                                        plan?.let { plan ->
                                                            viewModel.queryProductDetails(
                                                                productIds = listOf(
                                                                    plan.price?.googlePlayId ?: ""
                                                                ),
                                                                billingProductType = plan.type ?: ""
                                                            )
                                                        }
                                                    }
                                                } else {
                                                    val signInIntent =
                                                        NavigationActivity.getAuthActivityIntent(
                                                            context = context
                                                        )
                                                    // On a successful sign-in the user is reloaded, but
                                                    // the user must press the button again to continue.
                                                    signInForResult.launch(signInIntent)
                                                }
                                            }
                                            // For free enrollment, viewModel.enroll sets the
                                            // enroll flag, which triggers the navigation to the
                                            // course detail above.
                                            ProductAvailability.AVAILABLE_ENROLLMENT.id -> {
                                                if (user != null) {
                                                    viewModel.enroll(thisCourse.id)
                                                } else {
                                                    val signInIntent =
                                                        NavigationActivity.getAuthActivityIntent(
                                                            context = context
                                                        )
                                                    signInForResult.launch(signInIntent)
                                                }
                                            }
                                            // An already enrolled user goes straight to the course
                                            // detail unless the premiere date is still in
                                            // pre-sale.
                                            ProductAvailability.ENROLLED.id -> {
                                                if (user != null) {
                                                    if (thisCourse.premiereDate.isPreSale()) {
                                                        showPreSaleDaysUntil = true
                                                    } else {
                                                        // The course id string is converted with toLong, so
                                                        // a non-numeric id throws NumberFormatException
                                                        // here.
                                                        NavigationActivity.goToCourseDetailActiviy(
                                                            context = context,
                                                            idCourse = thisCourse.id.toLong()
                                                        )
                                                    }
                                                } else {
                                                    val signInIntent =
                                                        NavigationActivity.getAuthActivityIntent(
                                                            context = context
                                                        )
                                                    signInForResult.launch(signInIntent)
                                                }
                                            }
                                        }
                                    }
                                )
                            }

                            // Shown when an enrolled course has not premiered yet
                            if (showPreSaleDaysUntil) {
                                // Dismissing the dialog outside its card or with back clears the
                                // flag, the same as the close icon and the confirm button.
                                Dialog(onDismissRequest = { showPreSaleDaysUntil = false }) {
                                    Card {
                                        Column(
                                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 24.dp),
                                            verticalArrangement = Arrangement.spacedBy(20.dp),
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            // The 24 dp close icon sits at the end of the column,
                                            // in the top corner of the card.
                                            IconButton(
                                                onClick = { showPreSaleDaysUntil = false },
                                                modifier = Modifier
                                                    .size(24.dp)
                                                    .align(Alignment.End)
                                            ) {
                                                Icon(
                                                    imageVector = Icons.Default.Close,
                                                    contentDescription = null,
                                                    tint = white
                                                )
                                            }
                                            Column(
                                                verticalArrangement = Arrangement.spacedBy(16.dp),
                                                horizontalAlignment = Alignment.CenterHorizontally
                                            ) {
                                                Image(
                                                    painter = painterResource(R.drawable.ic_calendar_3d),
                                                    contentDescription = null,
                                                    modifier = Modifier.size(80.dp)
                                                )
                                                // The plural "s" is added only when more than one
                                                // day remains, so a value of 1 or 0 reads "día";
                                                // daysUntilPremiere is evaluated twice for the same
                                                // date.
                                                Text(
                                                    text = "El curso inicia en ${thisCourse.premiereDate.daysUntilPremiere()} día${if (thisCourse.premiereDate.daysUntilPremiere() > 1) "s" else ""}",
                                                    color = white,
                                                    fontWeight = FontWeight.Bold,
                                                    textAlign = TextAlign.Center,
                                                    style = MaterialTheme.typography.h1
                                                )
                                                Text(
                                                    text = "Aún no se da inicio al lanzamiento del curso.\n¡El estreno es dentro de poco!",
                                                    color = white,
                                                    fontWeight = FontWeight.Normal,
                                                    textAlign = TextAlign.Center,
                                                    style = MaterialTheme.typography.h4
                                                )
                                            }
                                            // The confirm button only closes the dialog; the
                                            // course detail stays unreachable until the premiere
                                            // date passes.
                                            NorlariaButton(
                                                text = "Entendido",
                                                onClick = { showPreSaleDaysUntil = false }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
