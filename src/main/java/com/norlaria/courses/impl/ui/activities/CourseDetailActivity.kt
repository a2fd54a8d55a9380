/*
 * Shows one course: it loads the course whose id arrives in the launching intent, fills the
 * header, star rating and tabbed pager, and plays the current lesson in ExoPlayer, the embedded
 * vimeoPlayer or the PDF viewer. Data moves in a chain of LiveData callbacks: setupView requests
 * the course, observer hands it to setUpCourse, goCurrentLesson makes goLesson emit, and
 * observeLessonPlaying either fetches a video for observerVimeo or shows the lesson directly.
 * Player state changes feed back into the view model's timer and lesson completion. Rotation
 * switches the player between portrait and fullscreen layouts, and a top snackbar offers the exam
 * or the certificate.
 */
package com.norlaria.courses.impl.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.courses.databinding.ActivityCourseDetailBinding
import com.norlaria.courses.databinding.SnackbarCourseBinding
import com.norlaria.courses.databinding.SnackbarErrorTakeExamBinding
import com.norlaria.courses.impl.ui.adapters.CourseDetailVPAdapter
import com.norlaria.courses.impl.ui.dialogs.CapsuleAlertDialogFragment
import com.norlaria.courses.impl.viewmodel.AboutThisCourseViewModel
import com.norlaria.courses.impl.viewmodel.CourseDetailViewModel
import com.norlaria.courses.impl.viewmodel.model.CourseDetailModel
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import com.norlaria.courses.impl.viewmodel.model.PlayLessonOfModuleModel
import com.norlaria.video.impl.viewmodel.model.vimeomodel.VideoVimeoModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registers itself as the Player.Listener on every ExoPlayer built in initExoPlayer, so
 * onPlaybackStateChanged always refers to the current lesson's player.
 */
class CourseDetailActivity : BaseActivity<ActivityCourseDetailBinding>(
    ActivityCourseDetailBinding::inflate
), Player.Listener {

    private val viewModel: CourseDetailViewModel by viewModel()
    /**
     * Used only to fetch CourseDetailModel for the exam or certificate snackbar; the course
     * content itself comes from viewModel.
     */
    private val aboutThisCourseViewModel: AboutThisCourseViewModel by viewModel()

    /**
     * Stays null until the first ExoPlayer-backed lesson and between releasePlayer and
     * initExoPlayer, because addMediaItem rebuilds the player for every lesson.
     */
    private var exoPlayer: ExoPlayer? = null

    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Holds the player view's own LayoutParams object, captured once in onStart. viewPortrait and
     * viewLandscape overwrite its width and height on each rotation, so it is not a saved copy of
     * the original size.
     */
    private var layoutParamsPortrait: ViewGroup.LayoutParams? = null
    private var fullScreenButton: ImageView? = null
    /**
     * Set only by viewPortrait and viewLandscape. The fullscreen button reads it to decide which
     * orientation to request.
     */
    var fullscreen = false
    /**
     * Long.MIN_VALUE marks that the intent carried no course id; setupView compares against it.
     */
    private var idCourse: Long = Long.MIN_VALUE

    companion object {
        /**
         * Matched in onActivityResult to recognise a return from ExamActivity.
         */
        private const val requestCodeTakeExam = 1
    }

    /**
     * Routes each view-model stream to its handler. capsuleState opens the dialog only on true,
     * and false is ignored.
     */
    override fun setupObservers() {
        viewModel.getCourseObserver.observe(this, this::observer)
        viewModel.getVideoVimeoObserver.observe(this, this::observerVimeo)
        viewModel.goLesson.observe(this, this::observeLessonPlaying)
        viewModel.updatedCompletedLesson.observe(this, this::observeCourseLessonUpdated)
        aboutThisCourseViewModel.getCourseDetail.observe(this, this::observerAboutThisCourse)
        viewModel.capsuleState.observe(this) {
            if (it) showCapsuleAlertDialog()
        }
    }

    private fun showCapsuleAlertDialog() {
        val dialog = CapsuleAlertDialogFragment()
        dialog.show(supportFragmentManager, "CapsuleAlertDialog")
    }

    @SuppressLint("SetTextI18n")
    fun observerAboutThisCourse(resultViewState: ResultViewState<CourseDetailModel>) {
        when (resultViewState) {
            is ResultViewState.Success -> {
                resultViewState.data.apply {
                    snackbarCourse(
                        this@CourseDetailActivity.idCourse,
                        this.name,
                        courseExam.scoreMinimum ?: "",
                        this.availableExam,
                        this.enrollment?.certificate?.viewer ?: "",
                        this.enrollment?.company?.qtyAttempts ?: this.enrollment?.exam?.attemptsLeft.orZero(),
                        this.enrollment?.company?.attemptPeriod ?: ""
                    )
                }
            }
            is ResultViewState.Loading -> {

            }
            is ResultViewState.Error -> {
                loader(false)
                showErrorDialog(resultViewState.resultError)
            }
        }
    }

    /**
     * Builds an indefinite, transparent Snackbar pinned to the top that holds a custom layout. The
     * two blocks are independent: when the exam is available and a certificate viewer exists, the
     * second block overwrites the text and click listener, so the certificate message is the one
     * shown.
     */
    private fun snackbarCourse(
        idCourse: Long,
        courseName: String,
        scoreMinimum: String,
        availableExam: Boolean,
        viewer: String,
        attemptsLeft: Int,
        attemptPeriod: String?
    ) {

        val snackbarBinding: SnackbarCourseBinding = SnackbarCourseBinding.inflate(layoutInflater)
        val snackbar: Snackbar = Snackbar.make(binding.clCourseDetail, "", Snackbar.LENGTH_INDEFINITE)
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)
        // This cast requires the Snackbar to be attached inside a CoordinatorLayout; any other
        // parent would throw ClassCastException here.
        val params: CoordinatorLayout.LayoutParams =
            snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP
        snackbar.view.layoutParams = params
        val snackbarLayout: SnackbarLayout = snackbar.view as SnackbarLayout
        // Index 0 puts the custom layout ahead of the Snackbar's built-in text and action views.
        snackbarLayout.addView(snackbarBinding.root, 0)
        snackbarBinding.ibCloseSnackbarCourse.setOnClickListener { snackbar.dismiss() }

        if (availableExam) {
            snackbarBinding.tvSnackbarCourse.text = "¡Estás a un paso de certificarte!"
            snackbarBinding.btnSnackbarCourse.text = "Iniciar examen"
            snackbarBinding.btnSnackbarCourse.setOnClickListener {
                snackbar.dismiss()
                val intent = Intent(this, ExamActivity::class.java).apply {
                    putExtra(ExamActivity.COURSE_ID, idCourse)
                    putExtra(ExamActivity.COURSE_NAME, courseName)
                    // The score arrives as text and is parsed through Double, so "70.0" becomes
                    // 70. A scoreMinimum that is not a number leaves the extra unset.
                    scoreMinimum.toDoubleOrNull()?.let { putExtra(ExamActivity.SCORE_MINIMUM, it.toInt()) }
                }
                startActivityForResult(intent, requestCodeTakeExam)
            }
            // No attempts left replaces the exam prompt and hides the button. For example, 0
            // attempts with period "W" shows "...Por favor espera 7 días."
            if (attemptsLeft < 1) {
                snackbarBinding.tvSnackbarCourse.text =
                    "Ya no te quedan más intentos para dar el examen. Por favor espera ${getAttemptsPeriod(attemptPeriod)}."
                snackbarBinding.btnSnackbarCourse.gone()
            }
            snackbar.show()
        }
        if (viewer.isNotEmpty()) {
            snackbarBinding.tvSnackbarCourse.text = "¡Curso completado!"
            snackbarBinding.btnSnackbarCourse.text = "Descargar certificado"
            snackbarBinding.btnSnackbarCourse.setOnClickListener {
                snackbar.dismiss()
                openPdfWithExternalViewer(viewer)
            }
            snackbar.show()
        }
    }

    @SuppressLint("SetTextI18n")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeTakeExam && resultCode == RESULT_OK) {
            val newMessage = data?.getStringExtra(ExamActivity.NewMessage)
            val snackbarBinding: SnackbarErrorTakeExamBinding =
                SnackbarErrorTakeExamBinding.inflate(layoutInflater)
            val snackbar: Snackbar = Snackbar.make(binding.clCourseDetail, "", Snackbar.LENGTH_INDEFINITE)
            snackbar.view.setBackgroundColor(Color.TRANSPARENT)
            val params: CoordinatorLayout.LayoutParams =
                snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
            params.gravity = Gravity.TOP
            snackbar.view.layoutParams = params
            val snackbarLayout: SnackbarLayout = snackbar.view as SnackbarLayout
            snackbarLayout.addView(snackbarBinding.root, 0)
            snackbarBinding.tvSnackbarCourse.text = newMessage
            snackbarBinding.ibCloseSnackbarCourse.setOnClickListener { snackbar.dismiss() }
            snackbar.show()
        }
    }

    /**
     * Turns the period code into display text. "D", null and any unknown code all give "24 horas".
     */
    private fun getAttemptsPeriod(period: String?): String {
        return  when (period) {
            "D" ->  "24 horas"
            "W" ->  "7 días"
            "M" ->  "un mes"
            else -> "24 horas"
        }
    }

    /**
     * Reads the course id and starts the course request. finish() does not return, so when the id
     * is missing the listeners are still set and getCourseDetail is still called with
     * Long.MIN_VALUE.
     */
    override fun setupView() {
        with(binding) {
            idCourse = intent.getLongExtra("ID_COURSE_EXTRA", Long.MIN_VALUE)
            if (idCourse != Long.MIN_VALUE) {
                viewModel.getCourse(idCourse)
            } else {
                finish()
            }

            ibBackLesson.setOnClickListener {
                // Lesson navigation is left to the view model; the resulting goLesson emission
                // drives observeLessonPlaying.
                viewModel.backLesson()
            }
            ibNextLesson.setOnClickListener {
                viewModel.nextLesson()
            }
            ivBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        aboutThisCourseViewModel.getCourseDetail(idCourse)
    }

    /**
     * The null check keeps the first LayoutParams object across stop and start cycles, so later
     * rotations keep mutating the same instance.
     */
    override fun onStart() {
        super.onStart()
        if (layoutParamsPortrait == null)
            layoutParamsPortrait = binding.playerView.layoutParams
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds a player only when none exists. Because addMediaItem always releases first, each call
     * gets a new instance and the listener is added once per instance. The fullscreen icon is
     * looked up by id after the player is created.
     */
    private fun initExoPlayer() {
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(this).build()
            exoPlayer?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        }
        exoPlayer?.addListener(this)
        fullScreenButton =
            findViewById<ImageView>(com.norlaria.base.R.id.exo_fullscreen_icon)
        // Only requests an orientation. The layout switch and the fullscreen flag update happen in
        // onConfigurationChanged through viewPortrait or viewLandscape.
        fullScreenButton?.setOnClickListener {
            requestedOrientation =
                if (fullscreen) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
        }
        binding.playerView.player = exoPlayer

        // Passes each newly built player to the view model so it can work with the current
        // instance.
        viewModel.exoPlayer = exoPlayer
    }

    /**
     * Restores the system bars and action bar and writes width and height 0 into the shared
     * LayoutParams before reassigning them. The reassignment makes the view apply the changed
     * size.
     */
    private fun viewPortrait() {
        fullScreenButton?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                com.norlaria.base.R.drawable.ic_fullscreen
            )
        )
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        supportActionBar?.show()
        layoutParamsPortrait?.width = 0
        layoutParamsPortrait?.height = 0
        binding.playerView.layoutParams = layoutParamsPortrait
        fullscreen = false
    }

    /**
     * Hides the status and navigation bars with sticky immersive mode and makes the player fill
     * its parent. The same LayoutParams object is reused, so portrait must set its sizes again.
     */
    private fun viewLandscape() {
        fullScreenButton?.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                com.norlaria.base.R.drawable.ic_fullscreen_exit
            )
        )
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    android.view.View.SYSTEM_UI_FLAG_FULLSCREEN or
                    android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        supportActionBar?.hide()
        layoutParamsPortrait?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParamsPortrait?.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.playerView.layoutParams = layoutParamsPortrait
        fullscreen = true
    }

    /**
     * Reads the orientation from resources.configuration, not from the argument. Any value other
     * than portrait or landscape leaves the layout unchanged.
     */
    override fun onConfigurationChanged(myConfig: Configuration) {
        super.onConfigurationChanged(myConfig)

        val orientation = resources.configuration.orientation
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> viewPortrait()
            Configuration.ORIENTATION_LANDSCAPE -> viewLandscape()
        }
    }

    /**
     * Pauses playback without releasing the player. onResume does not restart playback, so the
     * user must press play again.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer?.playWhenReady = false
    }

    /**
     * On READY the timer is cancelled before being started, so rebuffering never leaves two timers
     * running. On ENDED the lesson is marked complete and nextLesson advances the chain to the
     * following lesson.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                viewModel.cancelTimer()
                viewModel.startTimer()
            }
            Player.STATE_ENDED -> {
                viewModel.completeLesson()
                viewModel.nextLesson()
            }
        }
    }

    /**
     * Handles the main course request. Loading toggles the loader according to its show flag, and
     * success hands the model to setUpCourse.
     */
    fun observer(result: ResultViewState<CourseModel>) {
        when (result) {
            is ResultViewState.Loading -> {
                loader(result.show)
            }
            is ResultViewState.Success<CourseModel> -> {
                setUpCourse(result.data)
            }
            is ResultViewState.Error -> {
                showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Creates a new adapter and attaches a new mediator on every course success, detaching the
     * earlier one. Tab positions 0
     * to 4 map to fixed titles, and any other position reuses the content title.
     */
    private fun setUpViewPagerAdapter() {
        with(binding) {
            vpSubModulesOfCourse.adapter = getCourseDetailViewPagerAdapter()
            if (this@CourseDetailActivity::tabLayoutMediator.isInitialized) tabLayoutMediator.detach()
            tabLayoutMediator =
                TabLayoutMediator(tabLayout, vpSubModulesOfCourse) { tab, position ->
                    when (position) {
                        0 -> tab.setText(com.norlaria.courses.R.string.course_detail_tab_content)
                        1 -> tab.setText(com.norlaria.courses.R.string.course_detail_tab_comments)
                        2 -> tab.setText(com.norlaria.courses.R.string.course_detail_tab_about)
                        3 -> tab.setText(com.norlaria.courses.R.string.course_detail_tab_test)
                        4 -> tab.setText(com.norlaria.courses.R.string.course_detail_tab_downloads)
                        else -> tab.setText(com.norlaria.courses.R.string.course_detail_tab_content)
                    }
                }
            tabLayoutMediator.attach()
        }
    }

    /**
     * Reads viewModel.courseModel.value when called, so setUpCourse must store the model first.
     * Lesson taps in the pager pass an id to goPlayLessonById.
     */
    private fun getCourseDetailViewPagerAdapter(): CourseDetailVPAdapter {
        return CourseDetailVPAdapter(
            supportFragmentManager,
            lifecycle,
            viewModel.courseModel.value
        ) { viewModel.goPlayLessonById(it) }
    }

    /**
     * The order matters. The model is stored before the adapter is built because the adapter reads
     * it. goCurrentLesson runs last because observeLessonPlaying needs courseModel.value to be
     * present.
     */
    private fun setUpCourse(courseModel: CourseModel) {
        with(binding) {
            viewModel.courseModel.value = courseModel
            setUpViewPagerAdapter()
            tvCourseName.text = courseModel.name
            tvRating.text = courseModel.rating
            ratingCourse(courseModel.rating.toDouble())
            viewModel.goCurrentLesson()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun ratingCourse(rating: Double) {
        with(binding) {
            var iVStart1: Int
            var iVStart2: Int
            var iVStart3: Int
            var iVStart4: Int
            var iVStart5: Int
            if (rating <= 1.0) {
                iVStart1 = com.norlaria.base.R.drawable.ic_star_rating_off
                iVStart2 = com.norlaria.base.R.drawable.ic_star_rating_off
                iVStart3 = com.norlaria.base.R.drawable.ic_star_rating_off
                iVStart4 = com.norlaria.base.R.drawable.ic_star_rating_off
                iVStart5 = com.norlaria.base.R.drawable.ic_star_rating_off
                when {
                    rating >= 1.0 -> iVStart1 = com.norlaria.base.R.drawable.ic_star_rating_full
                    rating >= 0.5 -> iVStart1 = com.norlaria.base.R.drawable.ic_star_rating_half
                }
            } else if (rating <= 2.0) {
                iVStart1 = com.norlaria.base.R.drawable.ic_star_rating_full
                iVStart2 = com.norlaria.base.R.drawable.ic_star_rating_off
                iVStart3 = com.norlaria.base.R.drawable.ic_star_rating_off
                iVStart4 = com.norlaria.base.R.drawable.ic_star_rating_off
                iVStart5 = com.norlaria.base.R.drawable.ic_star_rating_off
                when {
                    rating >= 2.0 -> iVStart2 = com.norlaria.base.R.drawable.ic_star_rating_full
                    rating >= 1.5 -> iVStart2 = com.norlaria.base.R.drawable.ic_star_rating_half
                }
            } else if (rating <= 3.0) {
                iVStart1 = com.norlaria.base.R.drawable.ic_star_rating_full
                iVStart2 = com.norlaria.base.R.drawable.ic_star_rating_full
                iVStart3 = com.norlaria.base.R.drawable.ic_star_rating_off
                iVStart4 = com.norlaria.base.R.drawable.ic_star_rating_off
                iVStart5 = com.norlaria.base.R.drawable.ic_star_rating_off
                when {
                    rating >= 3.0 -> iVStart3 = com.norlaria.base.R.drawable.ic_star_rating_full
                    rating >= 2.5 -> iVStart3 = com.norlaria.base.R.drawable.ic_star_rating_half
                }
            } else if (rating <= 4.0) {
                iVStart1 = com.norlaria.base.R.drawable.ic_star_rating_full
                iVStart2 = com.norlaria.base.R.drawable.ic_star_rating_full
                iVStart3 = com.norlaria.base.R.drawable.ic_star_rating_full
                iVStart4 = com.norlaria.base.R.drawable.ic_star_rating_off
                iVStart5 = com.norlaria.base.R.drawable.ic_star_rating_off
                when {
                    rating >= 4.0 -> iVStart4 = com.norlaria.base.R.drawable.ic_star_rating_full
                    rating >= 3.5 -> iVStart4 = com.norlaria.base.R.drawable.ic_star_rating_half
                }
            } else {
                iVStart1 = com.norlaria.base.R.drawable.ic_star_rating_full
                iVStart2 = com.norlaria.base.R.drawable.ic_star_rating_full
                iVStart3 = com.norlaria.base.R.drawable.ic_star_rating_full
                iVStart4 = com.norlaria.base.R.drawable.ic_star_rating_full
                iVStart5 = com.norlaria.base.R.drawable.ic_star_rating_off
                when {
                    rating >= 5.0 -> iVStart5 = com.norlaria.base.R.drawable.ic_star_rating_full
                    rating >= 4.5 -> iVStart5 = com.norlaria.base.R.drawable.ic_star_rating_half
                }
            }
            ivStart1.setImageResource(iVStart1)
            ivStart2.setImageResource(iVStart2)
            ivStart3.setImageResource(iVStart3)
            ivStart4.setImageResource(iVStart4)
            ivStart5.setImageResource(iVStart5)
        }
    }

    /**
     * Releases the old player and builds a new one for every lesson, then declares the stream as
     * M3U8 (HLS) so ExoPlayer picks an HLS source instead of inferring the type from the URL.
     * playWhenReady starts playback as soon as the player is prepared.
     */
    private fun addMediaItem(linkUrl: Uri) {
        // VIDEO BUNNY
        releasePlayer()
        initExoPlayer()
        val mediaItem = MediaItem.Builder().apply {
            setUri(linkUrl)
            setMediaId(linkUrl.toString())
            setMimeType(MimeTypes.APPLICATION_M3U8)
        }.build()
        exoPlayer?.clearMediaItems()
        exoPlayer?.addMediaItem(mediaItem)
        exoPlayer?.prepare()
        exoPlayer?.playWhenReady = true
    }

    /**
     * Receives the video fetched by getVideoVimeoById and loads it into ExoPlayer. Both success
     * and error hide the loader.
     */
    fun observerVimeo(result: ResultViewState<VideoVimeoModel>) {
        when (result) {
            is ResultViewState.Loading -> {
                loader(result.show)
            }

            is ResultViewState.Success -> {
                loader(false)
                loadLesson(result.data)
            }

            is ResultViewState.Error -> {
                loader(false)
                showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Passes the play.dash link of the fetched model to addMediaItem.
     */
    private fun loadLesson(vimeoModel: VideoVimeoModel) {
        vimeoModel.play.dash.linkUri?.let { addMediaItem(it) }
    }

    @SuppressLint("SetTextI18n")
    fun observeLessonPlaying(lesson: PlayLessonOfModuleModel?) {
        lesson?.let { plm ->
            with(binding) {
                tvModuleAndLessonIndex.text = lesson.moduleAndCapsule
                viewModel.courseModel.value?.let { courseModel ->
                    val libraryId = courseModel.category?.bunnyLibraryID
                    val bunnyVideoGuid = plm.bunnyVid
                    if (libraryId != null && bunnyVideoGuid != null) {
                        bunnyPlayerView.visibility = View.INVISIBLE
                        pdfViewer.visibility = View.GONE
                        playerView.visibility = View.VISIBLE
                        vimeoPlayer.visibility = View.GONE
                        viewModel.getVideoVimeoById(
                            plm.videoVid,
                            plm.idModule,
                            plm.idLesson
                        )
                    } else {
                        releasePlayer()
                        if (lesson.videoPlayer == "V") {
                            bunnyPlayerView.visibility = View.INVISIBLE
                            pdfViewer.visibility = View.GONE
                            playerView.visibility = View.GONE
                            vimeoPlayer.visibility = View.VISIBLE
                            vimeoPlayer.loadVideo(lesson.toVimeoPlayerUri()?.toString() ?: "", true)
                            viewModel.completeLesson()
                        } else {
                            bunnyPlayerView.visibility = View.INVISIBLE
                            pdfViewer.visibility = View.VISIBLE
                            playerView.visibility = View.GONE
                            vimeoPlayer.visibility = View.GONE
                            lesson.pdfFile?.let { pdf ->
                                pdfViewer.loadPdfFromUrl(pdf)
                                viewModel.completeLesson()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pushes the enrollment's module progress and the course's modules into the pager adapter
     * after a lesson completes. Any exception, including a failed cast when no adapter has been
     * set yet, is swallowed, so that update is dropped.
     */
    fun observeCourseLessonUpdated(courseModel: CourseModel) {
        try {
            with(binding) {
                (vpSubModulesOfCourse.adapter as CourseDetailVPAdapter)
                    .updateModuleContent(
                        courseModel.enrollment?.modules,
                        courseModel.modules?.toList().orEmpty()
                    )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Releases the player, detaches this listener and cancels the view-model timer so a timer tied
     * to the old player does not keep running. When no player exists, only the timer is cancelled.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private fun releasePlayer() {
        exoPlayer?.release()
        exoPlayer?.removeListener(this)
        viewModel.cancelTimer()
        exoPlayer = null
    }

    /**
     * Stops and releases ExoPlayer and destroys the bunny player view before calling super.
     */
    override fun onDestroy() {
        exoPlayer?.stop()
        releasePlayer()
        binding.bunnyPlayerView.destroyPlayer()
        super.onDestroy()
    }

    /**
     * Hands the certificate URI to any app that handles ACTION_VIEW. If the launch throws, for
     * example because no app can open it, the exception is only printed and the user sees nothing.
     */
    private fun openPdfWithExternalViewer(filePath: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(filePath)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
