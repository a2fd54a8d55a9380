/*
 * Shows the landing screen for one course, found by the slug that start() puts in the intent.
 * setupObservers asks the view model for the course, and when it arrives observerDetail requests
 * its reviews while showContent fills the views, the action buttons and the midnight countdown. A
 * purchase tap builds a Plan in the plan field and calls buyPlan. The product-details observer
 * then launches the billing flow, an acknowledged purchase is validated with that same plan,
 * courseId and productType, and observerPurchase opens the success screen. isUserLogged is
 * refreshed on every onResume and decides whether each purchase or start tap runs or goes to the
 * auth screen.
 */
package com.norlaria.landing.ui.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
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
import com.norlaria.base.ui.extensions.toggleExpandState
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.BillingProductType
import com.norlaria.base.ui.utils.FormatUtils
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.base.ui.utils.getMillisecondsToMidnight
import com.norlaria.checkout.domain.entity.Course
import com.norlaria.checkout.domain.entity.CourseModule
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.impl.ui.activities.CheckoutActivity
import com.norlaria.checkout.impl.ui.activities.PurchaseSuccessActivity
import com.norlaria.checkout.impl.ui.util.getFormattedBeforePrice
import com.norlaria.checkout.impl.ui.util.getFormattedFinalPrice
import com.norlaria.landing.R
import com.norlaria.landing.databinding.ActivityLandingCourseBinding
import com.norlaria.landing.domain.entity.ProductAvailability
import com.norlaria.landing.domain.entity.Review
import com.norlaria.landing.ui.adapter.ModuleRVAdapter
import com.norlaria.landing.ui.adapter.ReviewRVAdapter
import com.norlaria.landing.ui.viewmodels.CourseLandingViewModel
import com.norlaria.video.impl.viewmodel.model.vimeomodel.VideoVimeoModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements Player.Listener so that initPlayer can register this activity on the ExoPlayer it
 * builds.
 */
class CourseLandingActivity :
    BaseActivity<ActivityLandingCourseBinding>(ActivityLandingCourseBinding::inflate),
    Player.Listener {
    /**
     * Set by setupCTA. observerEnroll reads it for navigation and falls back to id 0 while it is
     * still null.
     */
    private var course: Course? = null
    /**
     * Keeps the full module list, while the adapter shows only the first three until the see-more
     * link is tapped.
     */
    private var modules: List<CourseModule> = emptyList()
    /**
     * Built lazily by initPlayer and set back to null by releasePlayer, so a null value means no
     * player is alive.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Stays false until getUser emits a non-null user, so taps that come earlier are sent to the
     * auth screen.
     */
    private var isUserLogged = false
    private var countDownTimer: CountDownTimer? = null
    private val moduleAdapter = ModuleRVAdapter()
    private val reviewAdapter = ReviewRVAdapter()

    private val viewModel: CourseLandingViewModel by viewModel()

    /**
     * Holds the plan built by the last purchase or rent tap. Billing launch, purchase validation
     * and the success screen all read it, and each tap overwrites it.
     */
    private var plan: Plan? = null
    private var courseName: String = String.EMPTY
    /**
     * Not reassigned anywhere in this class, so validation and the success screen always get the
     * Course type value.
     */
    private var productType = BillingProductType.Course
    private var courseId: String = String.EMPTY

    companion object {
        /**
         * Also works as the expanded marker: the teacher-bio toggle treats maxLines equal to this
         * value as expanded.
         */
        const val MAX_LINES_WRAP_CONTENT = 50
        const val MAX_LINES_TEACHER_BIO_COLLAPSED = 5

        /**
         * The slug goes under the same extra key that setupObservers reads back to fetch the
         * course.
         */
        fun start(context: Context, slug: String) {
            val intent = Intent(context, CourseLandingActivity::class.java)
            intent.putExtra("EXTRA_PRODUCT_SLUG", slug)
            context.startActivity(intent)
        }
    }

    override fun setupObservers() {
        viewModel.detail.observe(this, ::observerDetail)
        viewModel.reviews.observe(this, ::observerReviews)
        viewModel.enroll.observe(this, ::observerEnroll)
        viewModel.getUser.observe(this) { user ->
            isUserLogged = user != null
        }
        viewModel.getVideoVimeoObserver.observe(this, ::observerVideoVimeo)
        // The course is fetched only when the slug extra exists; with no extra nothing loads and
        // gContent stays hidden.
        intent.getStringExtra("EXTRA_PRODUCT_SLUG")?.let {
            viewModel.getCourse(it)
        }

        binding.bunnyPlayerView.onEvent = { }

        viewModel.purchase.observe(this, ::observerPurchase)
        // Uses the first entry of the returned map. A null or empty map shows the default error
        // toast instead of opening billing, and a null plan passes an empty type.
        viewModel.productWithProductDetails.observe(this) { productWithProductDetails ->
            productWithProductDetails?.values?.firstOrNull()?.let { productDetails ->
                viewModel.launchBillingFlow(this, productDetails, plan?.type ?: "")
            } ?: run {
                Toast.makeText(this, com.norlaria.base.R.string.msg_default_error, Toast.LENGTH_LONG).show()
            }
        }

        // A null value is ignored. Otherwise the purchase is validated with the plan, courseId and
        // productType stored by the last tap, and the result comes back through the purchase
        // LiveData.
        viewModel.isNewPurchaseAcknowledged.observe(this) { isNewPurchase ->
            isNewPurchase?.let {
                viewModel.validatePurchase(plan, courseId, productType.value, it)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun setupView() {

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = String.EMPTY

        binding.rvModules.adapter = moduleAdapter
        binding.rvReviews.adapter = reviewAdapter

        setupViewEvents()

        // The billing connection is opened during setup, before any purchase tap can call
        // queryProductDetails.
        viewModel.connectToBillingService()
    }

    /**
     * Builds a player only when none exists, but adds the listener on every call. playVideo
     * releases first, so each of its calls gets a fresh player with one listener.
     */
    private fun initPlayer() {
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(this).build()
            exoPlayer!!.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        }
        exoPlayer?.addListener(this)

        // Hides the fullscreen button that comes from the base library's player layout.
        findViewById<ImageView>(com.norlaria.base.R.id.exo_fullscreen_icon).visibility = View.GONE
        binding.playerView.player = exoPlayer
    }

    private fun setupViewEvents() {
        binding.tvSeeMoreInfo.setOnClick {
            // Passes the current expanded state, taken from whether the info group is visible,
            // together with the group to toggle.
            binding.tvSeeMoreInfo.toggleExpandState(
                binding.gExpandableInfo.visibility == View.VISIBLE,
                binding.gExpandableInfo
            )
        }

        binding.tvSeeMoreTeacherBio.setOnClick {
            // Reads the bio's expanded state from maxLines. The callback gets the new state and
            // sets 50 lines when expanded or 5 when collapsed.
            binding.tvSeeMoreTeacherBio.toggleExpandState(binding.tvTeacherBio.maxLines == MAX_LINES_WRAP_CONTENT) {
                binding.tvTeacherBio.maxLines = if (it) MAX_LINES_WRAP_CONTENT else MAX_LINES_TEACHER_BIO_COLLAPSED
            }
        }

        // Puts every module into the list and hides the link; there is no way to collapse it
        // again.
        binding.tvSeeMoreModules.setOnClick {
            moduleAdapter.setItems(modules)
            binding.tvSeeMoreModules.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the auth screen updates isUserLogged before
        // the next tap.
        viewModel.getUserEntity()
    }

    /**
     * Stops and releases ExoPlayer and tears down the bunny player before the activity is
     * destroyed.
     */
    override fun onDestroy() {
        exoPlayer?.stop()
        releasePlayer()
        binding.bunnyPlayerView.destroyPlayer()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Only pauses playback; the player is kept so it can resume.
        exoPlayer?.playWhenReady = false
    }

    override fun onStart() {
        super.onStart()
        course?.let { setupCountdown(it) }
    }

    override fun onStop() {
        // The timer is created only in setupCountdown; once cancelled it is set up again in
        // onStart for the stored course.
        countDownTimer?.cancel()
        super.onStop()
    }

    private fun showContent(course: Course) {
        Log.d("XXX", "Modules ${course.modules}")
        // Runs first so the course field and button visibility are set before the rest of the
        // content appears.
        setupCTA(course)

        binding.ivBanner.load(course.bannerUrl)
        binding.tvTitle.text = course.name
        binding.tvRating.text = course.rating.toString()
        binding.tvStudentsCount.text = course.studentsCount.toString()

        binding.tvDescription.text = course.description.fromHtml()
        binding.tvContentSummary.text = course.contentSummary.fromHtml()
        binding.tvRequisites.text = course.requisites.fromHtml()
        binding.tvTargetAudience.text = course.targetAudience.fromHtml()

        this.modules = course.modules
        // Shows only the first three modules. For example, with 8 modules three are listed and the
        // link reads 5 more; with three or fewer the link keeps its layout visibility.
        moduleAdapter.setItems(modules.take(3))
        if (modules.size > 3) {
            binding.tvSeeMoreModules.text = getString(
                R.string.n_more_modules,
                modules.size - 3
            )
            binding.tvSeeMoreModules.visible()
        }

        val teacher = course.teacher
        // With no teacher, every teacher view keeps its layout defaults.
        teacher?.let {
            val teacherPosition: String = teacher.position
            val teacherCompany: String = teacher.company
            var teacherSecondaryText: String? = null
            if (teacherCompany.isNotBlank()) {
                teacherSecondaryText = teacher.company
            }
            // First and last names are joined with one space, and the same text goes to both the
            // small and the big teacher name.
            binding.tvTeacherName.text = teacher.firstName + " " + teacher.lastName
            binding.tvTeacherNameBig.text = teacher.firstName + " " + teacher.lastName
            binding.tvTeacherPosition.text = teacherPosition
            binding.tvTeacherPositionBig.text = teacherPosition
            binding.ivTeacher.loadCircle(teacher.picture)
            binding.ivTeacherBig.loadCircle(teacher.picture)
            binding.tvTeacherBio.text = teacher.bio.fromHtml()
        }
        // This local is course.price, not the plan field; the purchase plan is set only by the
        // tap handlers.
        val price = course.price
        price?.let {
            binding.tvBeforePrice.setStrikethrough()
            binding.tvBeforePrice.text = it.getFormattedBeforePrice()
            binding.tvFinalPrice.text = it.getFormattedFinalPrice()
            binding.tvPurchaseWithPrice.text = "Comprar " + it.getFormattedFinalPrice()
        }
        val rent = course.rent
        // The rent label is written only when a rent price exists; rent button visibility is
        // decided in setupCTA.
        if (rent != null) {
            binding.tvPurchaseRent.text = "Alquilar " + rent.getFormattedFinalPrice()
        }

        // The content group is made visible only after every field above has been filled.
        binding.gContent.visible()

        // An empty evaluation text hides the whole evaluation group.
        if (course.evalSystem.length > 0) {
            binding.gEvalSystem.visible()
            binding.tvEvalSystem.text = course.evalSystem.fromHtml()
        }else {
            binding.gEvalSystem.gone()
        }

        // Makes its own choice about showing the countdown, based only on availability and
        // availableWithPlan.
        setupCountdown(course)

        binding.bunnyPlayerView.loadVideo(course.libraryCategoryId, course.bunnyTrailer, 0L, 0L)

        // Clears old tags so that showing the course again does not duplicate them. Each tag is
        // inflated without attaching and then added, and the cast requires the tag layout's root
        // to be a TextView.
        binding.flexCategoryContainer.removeAllViews()
        course.categories.forEach {
            val bindingTag =
                LayoutInflater.from(this)
                    .inflate(R.layout.tag_category, binding.flexCategoryContainer, false)

            (bindingTag as TextView).text = it
            binding.flexCategoryContainer.addView(bindingTag)
        }
    }

    /**
     * Stores the course and sets which action views appear. An availability that matches no branch
     * leaves visibility unchanged.
     */
    private fun setupCTA(course: Course) {
        this.course = course

        when (course.availability) {
            ProductAvailability.AVAILABLE_PURCHASE.id -> {
                // A course that comes with a plan shows only the HoloView block and hides buy,
                // rent, start and the countdown.
                if (course.availableWithPlan) {
                    // HoloView
                    binding.lyHoloView.visible()
                    binding.tvStart.gone()
                    binding.clCountdown.gone()
                    binding.gRent.gone()
                    binding.gPurchase.gone()
                } else {
                    binding.tvStart.gone()
                    binding.lyHoloView.gone()
                    // A rent product without a Google Play id shows the purchase group; otherwise
                    // only the rent group is shown.
                    if (course.rent?.googlePlayId.isNullOrEmpty()) {
                        binding.gRent.gone()
                        binding.gPurchase.visible()
                    } else {
                        binding.gRent.visible()
                        binding.gPurchase.gone()
                    }
                }
            }

            ProductAvailability.AVAILABLE_ENROLLMENT.id -> {
                // Start Button
                binding.gPurchase.gone()
                binding.clCountdown.gone()
                binding.gRent.gone()
                binding.tvStart.visible()
                binding.lyHoloView.gone()
            }

            ProductAvailability.ENROLLED.id -> {
                // Start Button
                binding.gPurchase.gone()
                binding.tvStart.visible()
                binding.tvStart.text = "Empezar"
                binding.gRent.gone()
                binding.clCountdown.gone()
                binding.lyHoloView.gone()
            }
        }

        // Runs after the availability switch, so for free, freemium or free-with-deadline courses
        // not tied to a plan it overrides that switch. Enrolled users see the start label, and
        // everyone else sees the get-for-free label.
        if ((course.isFree.orFalse() || course.isFreemium.orFalse() || course.isFreeWithDeadline.orFalse()) && !course.availableWithPlan) {
            binding.gRent.gone()
            binding.gPurchase.gone()
            binding.tvStart.visible()
            binding.tvStart.text = "Obtener gratis"
            if (course.availability == ProductAvailability.ENROLLED.id) {
                binding.tvStart.text = "Empezar"
            }
            binding.clCountdown.gone()
        }

        // Listeners are reset on each setupCTA call and capture the course passed in, so taps
        // always use the latest course.
        binding.tvPurchaseRent.setOnClick {
            if (isUserLogged) {
                // The rent plan uses course.rent as its price, and its second-to-last boolean is
                // true, unlike the purchase plans below.
                plan = Plan(course.id,
                    "Alquiler Original",
                    String.EMPTY, listOf(getString(R.string.course_rent_access)),
                    course.rent,
                    false, false,
                    BillingProductType.Course.value,
                    0, 0, 0, 0, String.EMPTY,
                    false, true, "", 0
                )
                this@CourseLandingActivity.courseId = course.id
                this@CourseLandingActivity.courseName = course.name
                // A rent without a Google Play id sends an empty id to the product query.
                plan?.let { buyPlan(it.price?.googlePlayId ?: String.EMPTY) }
            } else {
                NavigationActivity.goToAuthActivityArgs(this@CourseLandingActivity, true)
            }
        }

        binding.tvPurchase.setOnClick {
            if (isUserLogged) {
                // Courses with applyUpgrade go to CheckoutActivity instead of Play billing, and
                // the plan field is left unchanged.
                if (course.applyUpgrade) {
                    CheckoutActivity.start(this@CourseLandingActivity, course)
                } else {
                    plan = Plan(course.id,
                        getString(R.string.original_purchase),
                        String.EMPTY,
                        listOf(getString(R.string.course_purchase_access)),
                        course.price,
                        false, false,
                        BillingProductType.Course.value,
                        0, 0, 0, 0, String.EMPTY,
                        false, false, "", 0
                    )

                    this@CourseLandingActivity.courseId = course.id
                    this@CourseLandingActivity.courseName = course.name
                    plan?.let { buyPlan(it.price?.googlePlayId ?: String.EMPTY) }
                }
            } else {
                NavigationActivity.goToAuthActivityArgs(this@CourseLandingActivity, true)
            }
        }

        // Same flow as the tvPurchase handler, for the button that shows the price.
        binding.tvPurchaseWithPrice.setOnClick {
            if (isUserLogged) {
                if (course.applyUpgrade) {
                    CheckoutActivity.start(this@CourseLandingActivity, course)
                } else {
                    plan = Plan(course.id,
                        getString(R.string.original_purchase),
                        String.EMPTY,
                        listOf(getString(R.string.course_purchase_access)),
                        course.price,
                        false, false,
                        BillingProductType.Course.value,
                        0, 0, 0, 0, String.EMPTY,
                        false, false, "", 0
                    )

                    this@CourseLandingActivity.courseId = course.id
                    this@CourseLandingActivity.courseName = course.name
                    plan?.let { buyPlan(it.price?.googlePlayId ?: String.EMPTY) }
                }
            } else {
                NavigationActivity.goToAuthActivityArgs(this@CourseLandingActivity, true)
            }
        }

        binding.tvHoloView.setOnClick {
            NavigationActivity.goToFullPassActivity(this@CourseLandingActivity)
        }

        // Enrolls when enrollment is available and opens the course when already enrolled; any
        // other availability makes the tap do nothing. toLong requires a numeric course id and
        // throws otherwise.
        binding.tvStart.setOnClick {
            if (isUserLogged) {
                if (course.availability == ProductAvailability.AVAILABLE_ENROLLMENT.id) {
                    viewModel.enroll(course.id)
                } else if (course.availability == ProductAvailability.ENROLLED.id) {
                    NavigationActivity.goToCourseDetailActiviy(this@CourseLandingActivity, course.id.toLong())
                }
            } else {
                NavigationActivity.goToAuthActivityArgs(this@CourseLandingActivity, true)
            }
        }
    }

    /**
     * Queries a single product id with the plan's type. The answer arrives in the
     * productWithProductDetails observer, which launches billing.
     */
    private fun buyPlan(planGoogleId: String) {
        viewModel.queryProductDetails(listOf(planGoogleId), plan?.type ?: "")
    }

    private fun setupCountdown(course: Course) {
        // The countdown is shown only for purchasable courses that are not included with a plan.
        val shouldBeSetup = (course.availability == ProductAvailability.AVAILABLE_PURCHASE.id && !course.availableWithPlan)
        if (shouldBeSetup) {
            binding.clCountdown.visible()
            val millis = getMillisecondsToMidnight()
            // Counts down to midnight, ticking each second. For example, 3,725,400 ms left becomes
            // 3725 seconds, which goes to formatTimeWithDays.
            countDownTimer = object : CountDownTimer(millis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val durationSeconds = (millisUntilFinished / 1000).toInt()
                    binding.tvCountdown.text = FormatUtils.formatTimeWithDays(durationSeconds)
                }

                // Nothing happens at the end, so the label keeps its last value.
                override fun onFinish() {}
            }.start()
        } else {
            binding.clCountdown.gone()
        }
    }

    private fun playVideo(linkUrl: Uri) {
        // Releasing before initPlayer makes every new link start on a fresh player.
        releasePlayer()
        initPlayer()

        // The link is treated as a DASH manifest, and the URI string doubles as the media id.
        val mediaItem = MediaItem.Builder()
            .setUri(linkUrl)
            .setMediaId(linkUrl.toString())
            .setMimeType(MimeTypes.APPLICATION_MPD)
            .build()

        // Clears any previous item so the player holds only this one, and prepare then starts
        // loading it.
        exoPlayer?.clearMediaItems()
        exoPlayer?.addMediaItem(mediaItem)

        exoPlayer?.prepare()
    }

    /**
     * Does nothing when no player exists. It leaves exoPlayer null so the next initPlayer builds a
     * new one.
     */
    private fun releasePlayer() {
        exoPlayer?.release()
        exoPlayer?.removeListener(this)
        exoPlayer = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_landing, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        return when (itemId) {
            // The toolbar's home button acts like back.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * On success it first requests reviews for the course id and then renders the course.
     */
    fun observerDetail(result: ResultViewState<Course>) {
        when (result) {
            is ResultViewState.Loading -> binding.loadingView.loading.show(result.show)
            is ResultViewState.Success -> {
                viewModel.getReviews(result.data.id)
                showContent(result.data)
            }
            is ResultViewState.Error -> showErrorDialog(result.resultError)
        }
    }

    /**
     * Loading states are ignored, and an empty review list hides the whole reviews section.
     */
    fun observerReviews(result: ResultViewState<List<Review>>) {
        when (result) {
            is ResultViewState.Loading -> return
            is ResultViewState.Success -> {
                if (result.data.isNotEmpty()) {
                    reviewAdapter.setItems(result.data)
                } else {
                    binding.clReviews.gone()
                }
            }
            is ResultViewState.Error -> showErrorDialog(result.resultError)
        }
    }

    /**
     * On success it hides the loader and opens the enrolled course, using id 0 if no course has
     * been stored.
     */
    fun observerEnroll(result: ResultViewState<Boolean>) {
        when (result) {
            is ResultViewState.Loading -> binding.loadingView.loading.show(result.show)
            is ResultViewState.Success -> {
                binding.loadingView.loading.show(false)
                NavigationActivity.goToCourseDetailActiviy(this, course?.id?.toLong().orZero())
            }
            is ResultViewState.Error -> showErrorDialog(result.resultError)
        }
    }

    /**
     * Only a non-null DASH link starts playback. A null link or an error keeps the banner, and
     * INVISIBLE keeps the banner's layout space while the player shows.
     */
    fun observerVideoVimeo(result: ResultViewState<VideoVimeoModel>) {
        when (result) {
            is ResultViewState.Loading -> return
            is ResultViewState.Success -> {
                val linkUri = result.data.play.dash.linkUri
                if (linkUri != null) {
                    binding.ivBanner.visibility = View.INVISIBLE
                    binding.playerView.visibility = View.VISIBLE
                    playVideo(linkUri)
                }
            }
            is ResultViewState.Error -> {
                return
            }
        }
    }

    /**
     * A success with false only hides the loader. A success with true opens the success screen
     * with the stored plan and closes this activity, but only when a plan exists.
     */
    fun observerPurchase(result: ResultViewState<Boolean>) {
        when (result) {
            is ResultViewState.Loading -> binding.loadingView.loading.show(result.show)
            is ResultViewState.Success -> {
                binding.loadingView.loading.show(false)
                if (result.data) {
                    plan?.let { plan ->
                        PurchaseSuccessActivity.start(
                            this,
                            plan,
                            courseName,
                            productType.value
                        )
                        finish()
                    }
                }
            }
            is ResultViewState.Error -> {
                binding.loadingView.loading.show(false)
                Toast.makeText(this, com.norlaria.base.R.string.msg_default_error, Toast.LENGTH_LONG).show()
            }
        }
    }
}
