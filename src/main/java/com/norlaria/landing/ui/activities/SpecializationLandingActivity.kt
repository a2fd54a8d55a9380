/*
 * Shows a landing page for one specialization, fetched by the slug passed in the launch intent,
 * and sends the user to purchase, enrollment or the specialization itself. setupView attaches the
 * adapters and connects to billing. setupObservers subscribes to the view model's LiveData and
 * then requests the specialization. A successful detail load fetches reviews and renders
 * everything through showContent, which also sets up the countdown and call-to-action buttons.
 * Paying goes through several async steps: build a Plan, query product details, launch billing,
 * validate the acknowledged token, then open the success screen. That chain relies on the plan,
 * specializationId, specializationName and isUserLogged fields staying set between steps.
 */
package com.norlaria.landing.ui.activities

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.adapters.BenefitUpgrade
import com.norlaria.base.ui.adapters.SimpleTextListAdapter
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.load
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.setStrikethrough
import com.norlaria.base.ui.extensions.show
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.BillingProductType
import com.norlaria.base.ui.utils.FormatUtils
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.base.ui.utils.getMillisecondsToMidnight
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.domain.entity.Specialization
import com.norlaria.checkout.domain.entity.SpecializationCourse
import com.norlaria.checkout.impl.ui.activities.CheckoutActivity
import com.norlaria.checkout.impl.ui.activities.PurchaseSuccessActivity
import com.norlaria.checkout.impl.ui.util.getFormattedBeforePrice
import com.norlaria.checkout.impl.ui.util.getFormattedFinalPrice
import com.norlaria.landing.databinding.ActivityLandingSpecializationBinding
import com.norlaria.landing.domain.entity.ProductAvailability
import com.norlaria.landing.ui.adapter.BenefitRVAdapter
import com.norlaria.landing.ui.adapter.CourseRVAdapter
import com.norlaria.landing.ui.adapter.ReviewRVAdapter
import com.norlaria.landing.ui.adapter.TeacherRVAdapter
import com.norlaria.landing.ui.viewmodels.SpecializationLandingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SpecializationLandingActivity :
    BaseActivity<ActivityLandingSpecializationBinding>(ActivityLandingSpecializationBinding::inflate) {
    companion object {
        /**
         * The slug goes under the same extra key that setupObservers reads, so both strings must
         * stay identical or the screen never loads its content.
         */
        fun start(context: Context, slug: String) {
            val intent = Intent(context, SpecializationLandingActivity::class.java).apply {
                putExtra("EXTRA_PRODUCT_SLUG", slug)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Created in setupCountdown only when a promo applies, and cancelled in onStop.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Refreshed by the getUser observer; both CTA clicks send a logged-out user to the auth screen
     * instead of acting.
     */
    private var isUserLogged = false
    /**
     * Built on the purchase click and read later by the billing launch, token validation and
     * success screen, so it must not be replaced while a purchase is in flight.
     */
    private var plan: Plan? = null
    /**
     * Set in setupCTA; enrollment success navigates with its slug, or with an empty string if it
     * is still null.
     */
    private var specialization: Specialization? = null

    private val courseAdapter = CourseRVAdapter()
    private val teacherAdapter = TeacherRVAdapter()
    private val planSummaryAdapter = SimpleTextListAdapter()
    private val benefitAdapter = BenefitRVAdapter()
    private val reviewAdapter = ReviewRVAdapter()

    /**
     * Holds the full course list so the "see more" click can show the courses beyond the first
     * three.
     */
    private var courses: List<SpecializationCourse> = emptyList()
    /**
     * Filled on the purchase click, together with specializationId, and passed on to validation
     * and the success screen; productType is never reassigned here.
     */
    private var specializationName = String.EMPTY
    private var productType = BillingProductType.Specialization
    private var specializationId = String.EMPTY

    private val viewModel by viewModel<SpecializationLandingViewModel>()

    override fun setupObservers() {
        // Loading is ignored here. Success first requests reviews by the specialization id, then
        // renders the detail.
        viewModel.detail.observe(this) {
            when (it) {
                is ResultViewState.Error -> showErrorDialog(it.resultError)
                is ResultViewState.Loading -> { }
                is ResultViewState.Success -> {
                    viewModel.getReviews(it.data.id)
                    showContent(it.data)
                }
            }
        }
        // Review errors leave the section as laid out; an empty successful list hides the whole
        // reviews container.
        viewModel.reviews.observe(this) {
            when (it) {
                is ResultViewState.Error -> { }
                is ResultViewState.Loading -> { }
                is ResultViewState.Success -> {
                    if (it.data.isNotEmpty()) {
                        reviewAdapter.setItems(it.data)
                    } else {
                        binding.clReviews.gone()
                    }
                }
            }
        }

        // On enrollment success the loader is hidden and the user goes straight into the
        // specialization by slug.
        viewModel.enroll.observe(this) {
            when (it) {
                is ResultViewState.Error -> showErrorDialog(it.resultError)
                is ResultViewState.Loading -> binding.loadingView.loading.show(it.show)
                is ResultViewState.Success -> {
                    binding.loadingView.loading.show(false)
                    NavigationActivity.goToSpecializationActivity(this, specialization?.slug ?: "")
                }
            }
        }

        // A null user counts as logged out.
        viewModel.getUser.observe(this) { user ->
            isUserLogged = user != null
        }

        // The detail request only fires when the slug extra exists. Without it the content group
        // is never made visible.
        intent.getStringExtra("EXTRA_PRODUCT_SLUG")?.let {
            viewModel.getSpecialization(it)
        }

        // Suscripciones
        viewModel.purchase.observe(this) {
            // A successful result carrying false only hides the loader. True opens the success
            // screen with the current plan and closes this landing, but only if a plan was built.
            when (it) {
                is ResultViewState.Success -> {
                    binding.loadingView.loading.show(false)
                    if (it.data) {
                        plan?.let { item ->
                            PurchaseSuccessActivity.start(this, item, specializationName, productType.value)
                            finish()
                        }
                    }
                }
                is ResultViewState.Error -> {
                    binding.loadingView.loading.show(false)
                    Toast.makeText(this, com.norlaria.base.R.string.msg_default_error, Toast.LENGTH_LONG).show()
                }
                is ResultViewState.Loading -> binding.loadingView.loading.show(it.show)
            }
        }
        // Only the first product-details entry is used. A null or empty map shows the generic
        // error toast instead of launching billing.
        viewModel.productWithProductDetails.observe(this) {
            it?.values?.firstOrNull()?.let { item ->
                viewModel.launchBillingFlow(this, item, plan?.type.orEmpty())
            } ?: kotlin.run {
                Toast.makeText(this, com.norlaria.base.R.string.msg_default_error, Toast.LENGTH_LONG).show()
            }
        }
        viewModel.isNewPurchaseAcknowledged.observe(this) {
            // A non-null purchase token triggers server-side validation using the plan and id
            // captured at the purchase click.
            it?.let { token -> viewModel.validatePurchase(plan, specializationId, productType.value, token) }
        }
    }

    /**
     * Fills every section from the loaded specialization and reveals the content group last, so
     * fields are never shown half-populated.
     */
    private fun showContent(specialization: Specialization) = with(binding) {
        setupCountdown(specialization)
        setupCTA(specialization)

        // Set header info
        tvTitle.text = specialization.name
        tvRating.text = specialization.rating.toString()
        tvStudentsCount.text = specialization.studentsCount.toString()

        // Set general info
        tvTotalCourses.text = getString(com.norlaria.landing.R.string.courses_count, specialization.totalCourses)
        // Total duration arrives in minutes and is turned into hour/minute text.
        tvClassesDuration.text = FormatUtils.formatHoursMinutesText(specialization.totalDurationMin, this@SpecializationLandingActivity)
        tvDescription.text = specialization.description.fromHtml()
        // Each learning-summary line becomes a row with a check icon.
        planSummaryAdapter.setItems(specialization.learningSummary.map { BenefitUpgrade(it, com.norlaria.base.R.drawable.ic_check_rounded) })
        tvRequisites.text = specialization.requisites.fromHtml()
        benefitAdapter.setItems(specialization.benefits)

        // Courses
        courses = specialization.courses
        // With 5 courses the label reads 2 more and only 3 are listed; with 3 or fewer the label
        // is left untouched.
        if (courses.size > 3) {
            tvSeeMoreCourses.text = getString(com.norlaria.landing.R.string.n_more_courses, courses.size - 3)
            tvSeeMoreCourses.visible()
        }
        // Only the first three courses are listed at first.
        courseAdapter.setItems(courses.take(3))
        teacherAdapter.setItems(specialization.teachers)

        // Eval System
        tvEvalSystem.text = specialization.evalSystem.fromHtml()

        // Certificate
        ivCertificate.load(specialization.certificateImage)
        tvCerticate.text = specialization.certificateText.fromHtml()

        // Price
        specialization.price?.let {
            // The price block appears only when a price exists; the "before" price is struck
            // through.
            clPrice.visible()
            tvBeforePrice.setStrikethrough()
            tvBeforePrice.text = it.getFormattedBeforePrice()
            tvFinalPrice.text = it.getFormattedFinalPrice()
        }

        // Co-created specializations show each partner logo or text only when it is non-null;
        // others get the default brand logo.
        if (specialization.coCreated) {
            specialization.logoBanner?.let { ivCertifiedBy.load(it) }
            specialization.partnerLogo?.let { ivPartner.load(it) }
            specialization.partnerAbout?.let { tvAboutPartner.text = it.fromHtml() }
        } else {
            ivCertifiedBy.setImageResource(com.norlaria.base.R.drawable.ic_logo_norlaria)
        }

        gContent.visible()
    }

    /**
     * Wires the toolbar, list adapters and click toggles, then opens the billing connection that
     * later product queries depend on.
     */
    override fun setupView() = with(binding) {
        // Toolbar settings
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""

        // Setup RVs
        rvPlanSummary.adapter = planSummaryAdapter
        rvBenefits.adapter = benefitAdapter
        rvTeachers.adapter = teacherAdapter
        rvCourses.adapter = courseAdapter
        rvReviews.adapter = reviewAdapter

        // Setup expandable info
        tvSeeMoreInfo.setOnClick {
            // Toggles the extra info section, then derives the label and arrow icon from the new
            // visibility so they always match it.
            gExpandableInfo.visibility = if (gExpandableInfo.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }

            tvSeeMoreInfo.text = getString(if (gExpandableInfo.visibility == View.VISIBLE) com.norlaria.base.R.string.see_less else com.norlaria.base.R.string.see_more)
            val icon = if (gExpandableInfo.visibility == View.VISIBLE) com.norlaria.base.R.drawable.ic_arrow_up else com.norlaria.base.R.drawable.ic_arrow_down
            tvSeeMoreInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
        }

        // Show All Courses
        tvSeeMoreCourses.setOnClick {
            // One-way: the full list replaces the first three and the link disappears for good.
            courseAdapter.setItems(courses)
            tvSeeMoreCourses.gone()
        }

        viewModel.connectToBillingService()
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the user on every resume, so returning from the auth screen updates
        // isUserLogged before the next click.
        viewModel.getUserEntity()
    }

    /**
     * Stores the specialization for later callbacks and sets which CTA shows. Availability ids
     * outside the three handled values leave visibility as laid out.
     */
    private fun setupCTA(specialization: Specialization) = with(binding) {
        this@SpecializationLandingActivity.specialization = specialization
        when (specialization.availability) {
            ProductAvailability.AVAILABLE_PURCHASE.id -> {
                // Countdown visibility for purchasable items is left to setupCountdown.
                gPurchase.visible()
                tvStart.gone()
            }
            ProductAvailability.AVAILABLE_ENROLLMENT.id -> {
                gPurchase.gone()
                clCountdown.gone()
                tvStart.visible()
            }
            ProductAvailability.ENROLLED.id -> {
                gPurchase.gone()
                tvStart.visible()
                clCountdown.gone()
            }
        }

        tvPurchase.setOnClick {
            if (isUserLogged) {
                // Upgradable specializations go to the checkout screen. Otherwise a one-off plan
                // is built locally from the specialization and bought through billing.
                if (specialization.applyUpgrade) {
                    CheckoutActivity.start(this@SpecializationLandingActivity, specialization = specialization)
                } else {
                    plan = Plan(
                        id = specialization.id,
                        name = getString(com.norlaria.landing.R.string.original_purchase),
                        benefits = listOf(getString(com.norlaria.landing.R.string.course_purchase_access)),
                        price = specialization.price,
                        recommended = false,
                        promo = false,
                        type = BillingProductType.Specialization.value,
                        freeMessage = "",
                        peopleCoverage = 0
                    )

                    specializationId = specialization.id
                    specializationName = specialization.name

                    // If the specialization has no price, an empty product id is queried.
                    buyPlan(plan?.price?.googlePlayId.orEmpty())
                }
            } else {
                NavigationActivity.goToAuthActivityArgs(this@SpecializationLandingActivity, justFinishActivity = true)
            }
        }

        tvStart.setOnClick {
            if (isUserLogged) {
                // The start button only enrolls or opens the specialization; other availability
                // values do nothing.
                when (specialization.availability) {
                    ProductAvailability.AVAILABLE_ENROLLMENT.id -> {
                        viewModel.enroll(specialization.id)
                    }
                    ProductAvailability.ENROLLED.id -> {
                        NavigationActivity.goToSpecializationActivity(this@SpecializationLandingActivity, specialization.slug)
                    }
                }
            } else {
                NavigationActivity.goToAuthActivityArgs(this@SpecializationLandingActivity, justFinishActivity = true)
            }
        }
    }

    private fun buyPlan(googlePlayId: String) {
        // The plan type is passed along with the single product id.
        viewModel.queryProductDetails(listOf(googlePlayId), plan?.type.orEmpty())
    }

    private fun setupCountdown(specialization: Specialization) {
        // Start Countdown
        if (specialization.availability == ProductAvailability.AVAILABLE_PURCHASE.id && specialization.promoDurationSeconds > 0) {
            binding.clCountdown.visible()
            val millisecondsToMidnight = getMillisecondsToMidnight()
            countDownTimer = object : CountDownTimer(millisecondsToMidnight, 1000) { // Use a timer of 1 second
                override fun onTick(millisUntilFinished: Long) {
                    // The tick converts remaining millis to whole seconds, e.g. 90,061,000 ms
                    // becomes 90,061 s before formatting.
                    binding.tvCountdown.text = FormatUtils.formatTimeWithDays((millisUntilFinished / 1000).toInt())
                }

                override fun onFinish() {
                }
            }
            countDownTimer?.start()
        } else {
            binding.clCountdown.gone()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.norlaria.landing.R.menu.menu_landing, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // Rebuilds the countdown from the current time once content has been loaded.
        specialization?.let { setupCountdown(it) }
    }

    override fun onStop() {
        // Stops ticks so the timer does not keep updating views once the screen is no longer
        // visible.
        countDownTimer?.cancel()
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home arrow behaves like the back button and reports the event as
                // handled.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
