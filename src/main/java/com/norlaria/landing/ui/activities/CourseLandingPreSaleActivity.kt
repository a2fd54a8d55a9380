/*
 * Shows the landing page of a course in pre-sale, with its details, a countdown to the premiere, a
 * trailer and the buy or start buttons. setupObservers registers LiveData observers on
 * CourseLandingViewModel and requests the course by slug. A successful detail result loads reviews
 * and fills the screen through showContent, which calls setupCTA and setupCountdown and requests
 * the trailer that observerVideoVimeo hands to ExoPlayer. A purchase goes through several steps: a
 * click builds a Plan, buyPlan queries product details, the productWithProductDetails observer
 * launches billing, the isNewPurchaseAcknowledged observer validates, and observerPurchase opens
 * the success screen. The plan, courseId and courseName fields are written at click time and read
 * by those later observers, so they must be set before buyPlan runs.
 */
package com.norlaria.landing.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.MimeTypes
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.load
import com.norlaria.base.ui.extensions.loadCircle
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.setStrikethrough
import com.norlaria.base.ui.extensions.show
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.BillingProductType
import com.norlaria.base.ui.utils.FormatUtils
import com.norlaria.base.ui.utils.formatOffsetDate
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.base.ui.utils.getMillisecondsToPremiereDate
import com.norlaria.base.ui.utils.isPreSale
import com.norlaria.checkout.domain.entity.Course
import com.norlaria.checkout.domain.entity.CourseModule
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.impl.ui.activities.CheckoutActivity
import com.norlaria.checkout.impl.ui.activities.PurchaseSuccessActivity
import com.norlaria.checkout.impl.ui.util.getFormattedBeforePrice
import com.norlaria.checkout.impl.ui.util.getFormattedFinalPrice
import com.norlaria.landing.R
import com.norlaria.landing.databinding.ActivityLandingCoursePreSaleBinding
import com.norlaria.landing.domain.entity.ProductAvailability
import com.norlaria.landing.domain.entity.Review
import com.norlaria.landing.ui.adapter.BenefitsPreSaleRVAdapter
import com.norlaria.landing.ui.adapter.BenefitsRVAdapter
import com.norlaria.landing.ui.adapter.ModuleRVAdapter
import com.norlaria.landing.ui.adapter.ReviewRVAdapter
import com.norlaria.landing.ui.viewmodels.CourseLandingViewModel
import com.norlaria.video.impl.ui.util.BuilderDynamicLink
import com.norlaria.video.impl.viewmodel.model.vimeomodel.VideoVimeoModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements Player.Listener so the activity itself can be added to the player in initPlayer and
 * removed in releasePlayer.
 */
class CourseLandingPreSaleActivity : BaseActivity<ActivityLandingCoursePreSaleBinding>(ActivityLandingCoursePreSaleBinding::inflate), Player.Listener {
    companion object {
        const val MAX_LINES_WRAP_CONTENT = 50
        const val MAX_LINES_TEACHER_BIO_COLLAPSED = 5

        /**
         * Puts the slug under the "EXTRA_PRODUCT_SLUG" key, which setupObservers reads back, so
         * both places must use the same key string.
         */
        fun start(context: Context, slug: String) {
            val intent = Intent(context, CourseLandingPreSaleActivity::class.java).apply {
                putExtra("EXTRA_PRODUCT_SLUG", slug)
            }
            context.startActivity(intent)
        }
    }

    //vm
    private val viewModel: CourseLandingViewModel by viewModel<CourseLandingViewModel>()

    //adapters
    private val moduleAdapter = ModuleRVAdapter()
    /**
     * Filled in observerReviews only when the review list is not empty.
     */
    private val reviewAdapter = ReviewRVAdapter()

    //other vars
    private var plan: Plan? = null
    /**
     * Null until initPlayer builds a player, and set back to null by releasePlayer, so every use
     * goes through safe calls.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Set in setupCTA; observerEnroll reads its id and falls back to 0 through orZero while it is
     * null.
     */
    private var course: Course? = null
    /**
     * courseId and courseName are filled only when a purchase button is pressed, and are read
     * later by the acknowledgement and purchase observers.
     */
    private var courseId = String.EMPTY
    private var courseName = String.EMPTY
    /**
     * Never reassigned in this class, so validatePurchase and PurchaseSuccessActivity always
     * receive the Course value.
     */
    private var productType = BillingProductType.Course
    /**
     * Stays false until getUser first emits, so a click before that sends the user to the auth
     * screen.
     */
    private var isUserLogged = false
    /**
     * Created in setupCountdown and cancelled in onStop.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the full module list, while the adapter shows only the first three until the user taps
     * "see more".
     */
    private var modules = listOf<CourseModule>()

    /**
     * Each observer forwards its result to a matching observer method, so the UI reacts only to
     * LiveData emissions and never to direct return values.
     */
    override fun setupObservers() = with(viewModel) {
        detail.observe(this@CourseLandingPreSaleActivity) { result ->
            observerDetail(result)
        }
        reviews.observe(this@CourseLandingPreSaleActivity) { result ->
            observerReviews(result)
        }
        enroll.observe(this@CourseLandingPreSaleActivity) { result ->
            observerEnroll(result)
        }
        // A non-null user counts as logged in; any null emission marks the user as logged out
        // again.
        getUser.observe(this@CourseLandingPreSaleActivity) { user ->
            this@CourseLandingPreSaleActivity.isUserLogged = user != null
        }
        getVideoVimeoObserver.observe(this@CourseLandingPreSaleActivity) { result ->
            observerVideoVimeo(result)
        }
        // Without the slug extra no course is requested, and the content group never becomes
        // visible.
        intent.getStringExtra("EXTRA_PRODUCT_SLUG")?.let {
            getCourse(it)
        }
        purchase.observe(this@CourseLandingPreSaleActivity) { result ->
            observerPurchase(result)
        }
        // Only the first product in the map is used; when the map is null or empty, the generic
        // error toast is shown instead.
        productWithProductDetails.observe(this@CourseLandingPreSaleActivity) { products ->
            products?.values?.firstOrNull()?.let {
                // The billing type comes from the plan built at click time, and becomes an empty
                // string if no plan exists.
                launchBillingFlow(this@CourseLandingPreSaleActivity, it, this@CourseLandingPreSaleActivity.plan?.type.orEmpty())
            }
                ?: Toast.makeText(this@CourseLandingPreSaleActivity, com.norlaria.base.R.string.msg_default_error, Toast.LENGTH_LONG).show()
        }
        // Validation uses the plan, courseId and productType captured when the user pressed buy,
        // not values reloaded from the course.
        isNewPurchaseAcknowledged.observe(this@CourseLandingPreSaleActivity) { purchase ->
            purchase?.let {
                validatePurchase(
                    plan = this@CourseLandingPreSaleActivity.plan,
                    productId = this@CourseLandingPreSaleActivity.courseId,
                    productType = this@CourseLandingPreSaleActivity.productType.value,
                    token = it
                )
            }
        }
    }

    /**
     * Goes back first and then lets the base class handle the up navigation.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Connects to the billing service here so that a later queryProductDetails from buyPlan has a
     * connection to use.
     */
    override fun setupView() = with(binding) {
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        rvModules.layoutManager = LinearLayoutManager(rvModules.context)
        // Nested scrolling is disabled so the module list scrolls together with the enclosing page
        // instead of on its own.
        rvModules.isNestedScrollingEnabled = false
        rvModules.clearOnScrollListeners()
        rvModules.adapter = moduleAdapter

        setupViewEvents()
        viewModel.connectToBillingService()
    }

    /**
     * Reuses an existing player if there is one; because playVideo always releases first, the
     * listener is added to a fresh player only once.
     */
    private fun initPlayer() {
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(this@CourseLandingPreSaleActivity)
                .build()
                .apply {
                    videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                }
        }
        exoPlayer?.addListener(this@CourseLandingPreSaleActivity)
        // Hides the fullscreen control of the shared player layout, which is looked up by an id
        // from the base module.
        findViewById<ImageView>(com.norlaria.base.R.id.exo_fullscreen_icon).visibility = View.GONE
        binding.playerView.player = exoPlayer
    }

    /**
     * "See more" swaps the three-item preview for the full list and hides its own link, so it
     * works only once per content load.
     */
    private fun setupViewEvents() = with(binding){
        tvSeeMoreModules.setOnClick {
            moduleAdapter.setItems(modules)
            tvSeeMoreModules.gone()
        }
    }

    /**
     * Refreshes the user on every resume, so returning from the auth screen updates isUserLogged
     * before the next click.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getUserEntity()
    }

    /**
     * Fills every section from one Course: the CTA state first, then the static texts and lists,
     * and finally the countdown and the trailer request.
     */
    private fun showContent(course: Course) = with(binding){
        Log.d("XXX", "Modules ${course.modules}")

        //cta
        setupCTA(course)

        // Only the share item builds a dynamic link from the course fields; every menu click is
        // reported as handled.
        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_landing_share) {
                BuilderDynamicLink.createCourseLink(
                    context = this@CourseLandingPreSaleActivity,
                    courseName = course.name,
                    courseDescription = course.description,
                    bannerUrl = course.bannerUrl,
                    slug = course.slug
                )
            }
            true
        }

        //benefits
        rvBenefitsPreSale.layoutManager = LinearLayoutManager(rvBenefitsPreSale.context)
        rvBenefitsPreSale.isNestedScrollingEnabled = false
        rvBenefitsPreSale.clearOnScrollListeners()
        // The pre-sale list shows the course benefits, while rvBenefits gets an adapter built
        // without any course data.
        rvBenefitsPreSale.adapter = BenefitsPreSaleRVAdapter(course.benefits)
        rvBenefits.layoutManager = LinearLayoutManager(rvBenefits.context)
        rvBenefits.isNestedScrollingEnabled = false
        rvBenefits.clearOnScrollListeners()
        rvBenefits.adapter = BenefitsRVAdapter()

        //pre sale
        tvPremiereDate.visibility = if (course.premiereDate.isPreSale()) View.VISIBLE else View.GONE
        tvPremiereDate.text = "Fecha de estreno: " + course.premiereDate.formatOffsetDate()
        lblPremiereDate.text = "Fecha de estreno: " + course.premiereDate.formatOffsetDate()
        // A null price leaves the pre-sale price texts null, and the "Después " prefix still
        // appears with no amount after it.
        priceDiscountPreSale.text = course.price?.getFormattedFinalPrice()
        priceRealPreSale.setStrikethrough()
        priceRealPreSale.text = "Después " + course.price?.getFormattedBeforePrice().orEmpty()

        //general
        ivBanner.load(course.bannerUrl)
        tvTitle.text = course.name
        tvCategory.text = course.category
        tvDescription.text = course.description.fromHtml()

        //modules
        modules = course.modules
        // Shows at most three modules; with 7 modules, three appear and the link reads
        // n_more_modules with 7 - 3 = 4.
        moduleAdapter.setItems(modules.take(3))
        // With three modules or fewer, the link keeps the visibility it has in the layout.
        if (modules.size > 3) {
            tvSeeMoreModules.text = getString(
                R.string.n_more_modules,
                modules.size - 3
            )
            tvSeeMoreModules.visible()
        }

        //teacher
        course.teacher?.let { teacher ->
            with(teacher){
                val occupation = if (company.isBlank()) teacher.position else teacher.company
                // The teacher fields are written twice because the layout has both a small and a
                // large teacher block.
                tvTeacherName.text = "$firstName $lastName"
                tvTeacherNameBig.text = "$firstName $lastName"
                tvTeacherPosition.text = position
                tvTeacherPositionBig.text = position
                ivTeacher.loadCircle(picture)
                ivTeacherBig.loadCircle(picture)
                tvTeacherBio.text = bio.fromHtml()
            }
        }

        //price
        course.price?.let { price ->
            tvBeforePrice.setStrikethrough()
            tvBeforePrice.text = price.getFormattedBeforePrice()
            tvFinalPrice.text = price.getFormattedFinalPrice()
        }

        //content
        gContent.visible()

        //countdown and trailer
        setupCountdown(course)
        // The trailer result arrives asynchronously in observerVideoVimeo.
        viewModel.getVideoVimeoById(course.videoCodeTrailer)
    }

    /**
     * Stores the course for later observers, then picks the visible CTA from the availability and
     * lets the free flags override that choice.
     */
    private fun setupCTA(course: Course) = with(binding) {
        this@CourseLandingPreSaleActivity.course = course

        //purchase
        if (course.availability == ProductAvailability.AVAILABLE_PURCHASE.id) {
            gPurchase.visible()
            tvStart.gone()
        } else if (course.availability == ProductAvailability.AVAILABLE_ENROLLMENT.id) {
            gPurchase.gone()
            bottomBannerPreSale.gone()
            clCountdown.gone()
            tvStart.visible()
        } else if (course.availability == ProductAvailability.ENROLLED.id) {
            bottomBannerPreSale.gone()
            if (course.premiereDate.isPreSale()) {
                tvStart.gone()
                clCountdown.visible()
            } else {
                clCountdown.gone()
                tvStart.visible()
                tvStart.text = "Empezar"
            }
        }

        //free
        if (course.isFree.orFalse() || course.isFreemium.orFalse() || course.isFreeWithDeadline.orFalse()) {
            gPurchase.gone()
            tvStart.visible()
            tvStart.text = "Obtener gratis"
            if (course.availability == ProductAvailability.ENROLLED.id) {
                tvStart.text = "Empezar"
            }
            clCountdown.gone()
        }

        //ctas
        btnBuyPreSale.setOnClick {
            if (isUserLogged) {
                // Upgrade courses go to the checkout screen, which picks the plan there instead of
                // going through direct billing.
                if (course.applyUpgrade) {
                    CheckoutActivity.start(
                        context = this@CourseLandingPreSaleActivity,
                        course = course
                    )
                } else {
                    // A one-off plan is built from the course id and price, typed as Course, and
                    // stored in the field that the billing observers later read.
                    plan = Plan(
                        id = course.id,
                        name = getString(R.string.original_purchase),
                        benefits = listOf(
                            getString(R.string.course_purchase_access)
                        ),
                        price = course.price,
                        recommended = false,
                        promo = false,
                        type = BillingProductType.Course.value,
                        freeMessage = "",
                        peopleCoverage = 0
                    )
                    courseId = course.id
                    courseName = course.name
                    // A course without a price yields an empty Google Play id in the product
                    // query.
                    plan?.let { buyPlan(it.price?.googlePlayId.orEmpty()) }
                }
            } else {
                NavigationActivity.goToAuthActivityArgs(this@CourseLandingPreSaleActivity, true)
            }
        }
        tvPurchase.setOnClick {
            if (isUserLogged) {
                if (course.applyUpgrade) {
                    CheckoutActivity.start(
                        context = this@CourseLandingPreSaleActivity,
                        course = course
                    )
                } else {
                    plan = Plan(
                        id = course.id,
                        name = getString(R.string.original_purchase),
                        benefits = listOf(
                            getString(R.string.course_purchase_access)
                        ),
                        price = course.price,
                        recommended = false,
                        promo = false,
                        type = BillingProductType.Course.value,
                        freeMessage = "",
                        peopleCoverage = 0
                    )
                    courseId = course.id
                    courseName = course.name
                    plan?.let { buyPlan(it.price?.googlePlayId.orEmpty()) }
                }
            } else {
                NavigationActivity.goToAuthActivityArgs(this@CourseLandingPreSaleActivity, true)
            }
        }
        // Enrollable courses are enrolled and their result is handled in observerEnroll, enrolled
        // courses open the course detail, and any other availability does nothing.
        tvStart.setOnClick {
            if (isUserLogged) {
                when (course.availability) {
                    ProductAvailability.AVAILABLE_ENROLLMENT.id -> {
                        viewModel.enroll(course.id)
                    }

                    ProductAvailability.ENROLLED.id -> {
                        NavigationActivity.goToCourseDetailActiviy(
                            this@CourseLandingPreSaleActivity,
                            course.id.toLong()
                        )
                    }

                    else -> {
                    }
                }
            } else {
                NavigationActivity.goToAuthActivityArgs(this@CourseLandingPreSaleActivity, true)
            }
        }
    }

    /**
     * Queries a single product id with the plan type; the answer arrives in the
     * productWithProductDetails observer.
     */
    private fun buyPlan(googlePlayId: String) {
        viewModel.queryProductDetails(
            productIds = listOf(
                googlePlayId
            ),
            billingProductType = plan?.type.orEmpty()
        )
    }

    /**
     * The countdown runs only for purchasable courses, and its length is the remaining time until
     * the premiere date.
     */
    private fun setupCountdown(course: Course) = with(binding) {
        if (course.availability == ProductAvailability.AVAILABLE_PURCHASE.id) {
            clCountdown.visible()
            val millisToPremiere = course.premiereDate.getMillisecondsToPremiereDate()
            // Ticks every 1000 ms, and each tick converts the remaining milliseconds to whole
            // seconds; for example, 90061000 ms becomes 90061 s, which is passed to every
            // formatter.
            countDownTimer = object : CountDownTimer(millisToPremiere, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val timeFormatted =
                        FormatUtils.formatTimeWithDays((millisUntilFinished / 1000).toInt())
                    tvCountdown.text = timeFormatted
                    lbldays.text = FormatUtils.formatTimeInDays((millisUntilFinished / 1000).toInt())
                    lblhours.text = FormatUtils.formatTimeInHrs((millisUntilFinished / 1000).toInt())
                    lblmin.text = FormatUtils.formatTimeInMin((millisUntilFinished / 1000).toInt())
                    lblsec.text = FormatUtils.formatTimeInSec((millisUntilFinished / 1000).toInt())
                }

                override fun onFinish() {
                }
            }
            countDownTimer?.start()
        } else {
            clCountdown.gone()
        }
    }

    /**
     * Always builds a fresh player before loading, so a player from a previous trailer never keeps
     * its old items or listener.
     */
    private fun playVideo(linkUrl: Uri) {
        releasePlayer()
        initPlayer()
        val mediaItem = MediaItem.Builder()
            .setUri(linkUrl)
            .setMediaId(linkUrl.toString())
            .setMimeType(MimeTypes.APPLICATION_MPD)
            .build()
        exoPlayer?.clearMediaItems()
        exoPlayer?.addMediaItem(mediaItem)
        // Prepare loads the media; playback starts only once playWhenReady is true, and this class
        // never sets it to true.
        exoPlayer?.prepare()
    }

    /**
     * Removes the listener and then nulls the field so the next initPlayer call builds a new
     * player.
     */
    private fun releasePlayer() {
        exoPlayer?.release()
        exoPlayer?.removeListener(this@CourseLandingPreSaleActivity)
        exoPlayer = null
    }

    /**
     * Stops and releases the player before the base class is destroyed.
     */
    override fun onDestroy() {
        exoPlayer?.stop()
        releasePlayer()
        super.onDestroy()
    }

    /**
     * Pauses playback when the screen leaves the foreground, without releasing the player.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer?.playWhenReady = false
    }

    /**
     * Rebuilds the countdown from the stored course, so it resumes after the activity was stopped.
     */
    override fun onStart() {
        super.onStart()
        course?.let { setupCountdown(it) }
    }

    /**
     * Cancels the countdown so its ticks stop writing to the views while the activity is stopped.
     */
    override fun onStop() {
        countDownTimer?.cancel()
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_landing, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The home item goes back and is reported as handled; any other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A successful result requests the reviews for the course id before rendering the content.
     */
    fun observerDetail(result: ResultViewState<Course>) {
        when (result) {
            is ResultViewState.Loading -> binding.loadingView.loading.show(result.show)
            is ResultViewState.Success<Course> -> {
                viewModel.getReviews(result.data.id)
                showContent(result.data)
            }
            is ResultViewState.Error -> showErrorDialog(result.resultError)
        }
    }

    /**
     * An empty review list leaves the adapter unchanged, and the loading state shows no indicator.
     */
    fun observerReviews(result: ResultViewState<List<Review>>) {
        when (result) {
            is ResultViewState.Loading -> {}
            is ResultViewState.Success<List<Review>> -> {
                if (result.data.isNotEmpty()) {
                    reviewAdapter.setItems(result.data)
                }
            }
            is ResultViewState.Error -> showErrorDialog(result.resultError)
        }
    }

    /**
     * After a successful enrollment the course detail opens, using id 0 if no course has been
     * stored.
     */
    fun observerEnroll(result: ResultViewState<Boolean>) {
        when (result) {
            is ResultViewState.Loading -> binding.loadingView.loading.show(result.show)
            is ResultViewState.Success<Boolean> -> {
                binding.loadingView.loading.show(false)
                NavigationActivity.goToCourseDetailActiviy(this, course?.id?.toLong().orZero())
            }
            is ResultViewState.Error -> showErrorDialog(result.resultError)
        }
    }

    /**
     * The banner is replaced by the player only when a DASH link exists; on errors or a missing
     * link, the banner stays.
     */
    fun observerVideoVimeo(result: ResultViewState<VideoVimeoModel>) {
        when (result) {
            is ResultViewState.Loading -> {
            }
            is ResultViewState.Success<VideoVimeoModel> -> {
                result.data.play.dash.linkUri?.let {
                    binding.ivBanner.visibility = View.INVISIBLE
                    binding.playerView.visibility = View.VISIBLE
                    playVideo(it)
                }
            }
            is ResultViewState.Error -> {
            }
        }
    }

    /**
     * The success screen opens and the activity finishes only when the result is true and a plan
     * was built; a false result just hides the loader.
     */
    fun observerPurchase(result: ResultViewState<Boolean>) {
        when (result) {
            is ResultViewState.Success<Boolean> -> {
                binding.loadingView.loading.show(false)
                if (result.data) {
                    plan?.let {
                        PurchaseSuccessActivity.start(
                            context = this,
                            plan = it,
                            courseName = courseName,
                            productType = productType.value
                        )
                        finish()
                    }
                }
            }
            is ResultViewState.Error -> {
                binding.loadingView.loading.show(false)
                Toast.makeText(this, com.norlaria.base.R.string.msg_default_error, Toast.LENGTH_LONG).show()
            }
            is ResultViewState.Loading -> {
                binding.loadingView.loading.show(result.show)
            }
        }
    }
}
