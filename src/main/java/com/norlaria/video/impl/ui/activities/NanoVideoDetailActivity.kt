/*
 * Shows one short video, fetched by the id passed in the launching intent, in a looping ExoPlayer
 * with like, favorite, share, follow, comments and advertising controls. The view model's getVideo
 * result drives everything: on success the model is stored in video, the player is built and
 * started, and setUpVideoModel binds the views and click handlers. Like, favorite, share and
 * follow change that stored model in place and update the UI before telling the view model. A
 * CountDownTimer, started whenever playback is ready or resumed, sets wasSeen once about three
 * seconds of the video remain.
 */
package com.norlaria.video.impl.ui.activities

import android.net.Uri
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isVisible
import coil.load
import coil.transform.CircleCropTransformation
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.getDrawableCompat
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.show
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.getShortNumberCompact
import com.norlaria.video.R
import com.norlaria.video.databinding.NanoVideoActivityBinding
import com.norlaria.video.impl.ui.fragments.CommentsBottomSheet
import com.norlaria.video.impl.ui.util.BuilderDynamicLink
import com.norlaria.video.impl.ui.util.SimpleMediaPlayerCaching
import com.norlaria.video.impl.viewmodel.NanoVideoDetailViewModel
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.PointsProgressModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NanoVideoDetailActivity :
    BaseActivity<NanoVideoActivityBinding>(NanoVideoActivityBinding::inflate),
    Player.Listener {

    private val viewModel: NanoVideoDetailViewModel by viewModel()

    /**
     * The same meter is passed to the outer data source factory and to the HTTP factory as a
     * transfer listener, so it sees every network transfer.
     */
    private val bandwidthMeter by lazy {
        DefaultBandwidthMeter.Builder(this).build()
    }

    /**
     * Reads go through a CacheDataSource backed by SimpleMediaPlayerCaching.videoCache and fall
     * back to HTTP. Being lazy, the chain is built the first time initializePlayer asks for the
     * media source factory.
     */
    private val dataSourceFactory by lazy {
        DefaultDataSourceFactory(
            this,
            bandwidthMeter,
            CacheDataSource.Factory()
                .setCache(SimpleMediaPlayerCaching.videoCache)
                .setUpstreamDataSourceFactory(
                    DefaultHttpDataSource.Factory().apply {
                        setUserAgent("ExoPlayer")
                        setTransferListener(bandwidthMeter)
                    }
                )
        )
    }

    private val mediaSourceFactory by lazy {
        DefaultMediaSourceFactory(dataSourceFactory)
    }

    /**
     * Keeps at least 5 s and at most 60 s buffered, needs 3 s buffered before playback starts and
     * 5 s after a rebuffer.
     */
    private val loadControl by lazy {
        DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                5 * 1000,
                60 * 1000,
                3 * 1000,
                5 * 1000
            ).build()
    }

    private val trackSelector by lazy {
        DefaultTrackSelector(this)
    }

    /**
     * Null means no timer exists. cancelTimer clears it, so the next startTimer builds a fresh one
     * from the current duration.
     */
    private var countDownTimer: CountDownTimer? = null
    internal var exoPlayer: ExoPlayer? = null

    /**
     * Read once in setupView. Every action handler checks it and sends signed-out users to the
     * auth screen instead.
     */
    private var isLogged: Boolean = false
    /**
     * Holds the loaded model. Like, favorite, share, follow and the seen timer change its fields
     * in place rather than replacing it.
     */
    internal var video: NorlariaVideoModel? = null

    /**
     * Both flags are nullable but are only read through orFalse, so null behaves like false.
     */
    private var isDescriptionEllipsized: Boolean? = false
    private var isDescriptionExpanded: Boolean? = false

    private val launcherProfileResultFollow = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == RESULT_OK) {
            val followed = it.data?.getBooleanExtra("ARG_RESULT_DATA_FOLLOW", false).orFalse()
        }
    }

    /**
     * A double tap on the video likes it, or opens auth when signed out. A confirmed single tap,
     * which the detector reports only after ruling out a double tap, toggles playback.
     */
    private val listener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (isLogged) {
                likeVideo()
            } else {
                goToAuth()
            }
            return super.onDoubleTap(e)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            playOrPause()
            return super.onSingleTapConfirmed(e)
        }
    }

    override fun setupObservers() {
        viewModel.likeVideo.observe(this, ::observeLikeVideo)
        viewModel.getVideo.observe(this, ::observerGetVideo)
    }

    /**
     * A missing extra or missing intent falls back to id 0 through orZero. The int extra is
     * widened to Long for the view model.
     */
    override fun setupView() = with(binding) {
        isLogged = viewModel.isLogged()
        viewModel.getVideo(intent?.extras?.getInt(VIDEO_ID_KEY)?.toLong().orZero())
    }

    internal fun observeLikeVideo(result: ResultViewState<PointsProgressModel>) {
        if (result is ResultViewState.Success) {
        }
    }

    /**
     * On success, video is assigned before the player and views are set up, because their handlers
     * read it. The comment sheet is opened with performClick only after setUpVideoModel has
     * installed the ibComment listener, so a signed-out user is sent to auth instead of seeing the
     * sheet.
     */
    internal fun observerGetVideo(result: ResultViewState<NorlariaVideoModel>) = with(binding) {
        when (result) {
            is ResultViewState.Loading -> {
                loadingView.loading.show(result.show)
            }
            is ResultViewState.Success -> {
                video = result.data
                initializePlayer(video?.urlVideoDash.orEmpty())
                setUpVideoModel(result.data)
                if (intent?.extras?.getBoolean(SHOW_COMMENTS_KEY).orFalse()) {
                    ibComment.performClick()
                }
            }
            is ResultViewState.Error -> showErrorDialog(result.resultError)
        }
    }

    /**
     * Opens the other user's profile through the launcher, so its result returns to
     * launcherProfileResultFollow. idUser is null when the model or its user is missing.
     */
    private fun onClickGoToProfileUser(model: NorlariaVideoModel?) {
        val idUser = model?.user?.id
        val argList = bundleOf(
            "idUser" to idUser,
            "isOtherProfile" to true,
            "isCloseIcon" to false
        )
        val intent = NavigationActivity.getProfileActivityIntent(this, argList)
        launcherProfileResultFollow.launch(intent)
    }

    /**
     * Every successful load builds a new player from the shared lazy factories, binds it to
     * playerView, prepares the item and registers this activity as listener. playVideo then starts
     * playback and the seen timer.
     */
    private fun initializePlayer(videoUrl: String) = with(binding) {
        exoPlayer = ExoPlayer.Builder(this@NanoVideoDetailActivity, DefaultRenderersFactory(this@NanoVideoDetailActivity))
            .setMediaSourceFactory(mediaSourceFactory)
            .setLoadControl(loadControl)
            .setTrackSelector(trackSelector)
            .build()
        // REPEAT_MODE_ONE loops the single item.
        exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
        // bind the player to the view
        playerView.player = exoPlayer
        // FILL stretches the video to the view's bounds without keeping its aspect ratio.
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        exoPlayer?.addListener(this@NanoVideoDetailActivity)
        playVideo()
    }

    private fun setUpVideoModel(model: NorlariaVideoModel?) = with(binding) {
        advertisingButton.gone()
        model?.let {
            val gestureDetector = GestureDetectorCompat(this@NanoVideoDetailActivity, listener)

            // Returning true consumes every touch on the video surface, so the detector gets whole
            // gesture sequences and taps do not reach other views.
            playerView.videoSurfaceView?.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                true
            }

            viewLikeVideo(it.isLikedByMe)
            ibLike.setOnClickListener {
                if (isLogged) {
                    likeVideo()
                } else {
                    goToAuth()
                }
            }
            ibComment.setOnClickListener {
                if (isLogged) {
                    CommentsBottomSheet(video?.id.orZero(), {}, {}).show(
                        supportFragmentManager,
                        CommentsBottomSheet.TAG
                    )
                } else {
                    goToAuth()
                }
            }
            ibShare.setOnClickListener {
                if (isLogged) {
                    shareVideo()
                } else {
                    goToAuth()
                }
            }
            viewCountLikes(it)
            tvComments.setText(it.countCommentsFormat)
            viewCountShare(it)
            model.user?.imageProfile?.let { url ->
                ivUserVideo.load(url) {
                    transformations(CircleCropTransformation())
                    placeholder(com.norlaria.base.R.drawable.ic_placeholder)
                }
            }
            tvUsername.text = model.user?.username
            tvDescriptionAndTags.setText(model.description)

            tvDescriptionAndTags.setOnClick {
                toggleExpandDescription()
            }
            // Once the view has laid out the new text, it counts as ellipsized when it needs more
            // lines than maxLines allows or its last line carries an ellipsis. A missing layout
            // counts as not ellipsized.
            tvDescriptionAndTags.post {
                val layout = tvDescriptionAndTags.layout
                isDescriptionEllipsized = layout != null && layout.lineCount > 0 &&
                    (layout.lineCount > tvDescriptionAndTags.maxLines ||
                        layout.getEllipsisCount(layout.lineCount - 1) > 0)
                updateExpandDescriptionToggleVisibility()
            }
            updateExpandDescriptionToggleVisibility()
            tvSeeMore.setOnClick { toggleExpandDescription() }

            // Owners cannot follow themselves, so the button is hidden for their own videos.
            ibFollowUser.isVisible = !it.owner
            viewFollowUser(it.following)
            ibFollowUser.setOnClickListener {
                if (isLogged) {
                    followUser()
                } else {
                    goToAuth()
                }
            }

            ibOptions.setOnClickListener {
            }
            ivUserVideo.setOnClickListener {
                onClickGoToProfileUser(video)
            }
            tvUsername.setOnClickListener {
                onClickGoToProfileUser(video)
            }

            // At most one advertising case applies, and advertisingButton was hidden at the start
            // of setup. For example, a course slug with a blank specialization slug and
            // advertiseAllCourses null or false gives the course landing. If both slugs are set,
            // or both are blank, no case matches and the button stays hidden. advertiseAllCourses
            // is compared with true, so null counts as false.
            val isCourseSlugEmpty = it.advertisedCourseSlug.isNullOrBlank()
            val isSpecializationSlugEmpty = it.advertisedSpecializationSlug.isNullOrBlank()
            val hasAdvertisingForAllMyCourses = it.advertiseAllCourses == true

            if (!isCourseSlugEmpty && isSpecializationSlugEmpty && !hasAdvertisingForAllMyCourses) {
                advertisingButton.text =
                    getString(R.string.video_advertising_a_course)
                val courseSlug = it.advertisedCourseSlug.orEmpty()

                advertisingButton.setOnClickListener {
                    // Playback is paused before leaving, though the timer keeps running.
                    exoPlayer?.pause()
                    NavigationActivity.goToLandingCourse(this@NanoVideoDetailActivity, courseSlug)
                }
                advertisingButton.visible()
            }

            if (isCourseSlugEmpty && !isSpecializationSlugEmpty && !hasAdvertisingForAllMyCourses) {
                advertisingButton.text =
                    getString(R.string.video_advertising_a_specialization)
                val specializationSlug = it.advertisedSpecializationSlug.orEmpty()

                advertisingButton.setOnClickListener {
                    exoPlayer?.pause()
                    NavigationActivity.goToLandingSpecialization(this@NanoVideoDetailActivity, specializationSlug)
                }
                advertisingButton.visible()
            }

            if (!isCourseSlugEmpty && isSpecializationSlugEmpty && hasAdvertisingForAllMyCourses) {
                advertisingButton.text =
                    getString(R.string.video_advertising_all_my_courses, model.user?.username)

                advertisingButton.setOnClickListener {
                    exoPlayer?.pause()
                    onClickGoToProfileUser(video)
                }
                advertisingButton.visible()
            }
            setUpFavorite(it)

            // An advertising video hides the description and action groups and shows only
            // btnAdvertising, labelled with adsKey or a fixed fallback text.
            if (it.isAdvertising.orFalse()) {
                descriptionGroup.gone()
                actionsGroup.gone()
                btnAdvertising.visible()
                btnAdvertising.text = it.adsKey ?: "Ir al enlace"

                btnAdvertising.setOnClick {
                }
            } else {
                descriptionGroup.visible()
                actionsGroup.visible()
                btnAdvertising.gone()
            }
        }
    }

    /**
     * The duration is known once the state is READY, so the timer starts there, and only if
     * playback is meant to run.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        when (playbackState) {
            Player.STATE_READY -> {
                if (playWhenReady) {
                    startTimer()
                }
            }

            Player.STATE_ENDED -> {
                cancelTimer()
            }
        }
    }

    // Marks the video as seen once playback gets close to its end.
    private fun initializeTimer(contentDuration: Long, isLogged: Boolean) {
        // Nothing happens if a timer already exists, so the duration of the first build is kept
        // until cancelTimer. Each tick, one second apart, compares the remaining time with the
        // threshold. For example, with 20000 ms of duration at position 17000, 3000 ms remain, so
        // the video is marked as seen and the timer stops.
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer(contentDuration, COUNT_DOWN_INTERVAL_MILLIS) {
                override fun onTick(tick: Long) {
                    val timeLeft = exoPlayer?.duration.orZero() - exoPlayer?.currentPosition.orZero()
                    if (timeLeft <= TIME_BEFORE_TO_CHECK_VIDEO_SEEN) {
                        val watchedSeconds = exoPlayer?.currentPosition.orZero() / 1000

                        video?.let {
                            it.wasSeen = true
                            if (isLogged) {
                                viewModel.sendVideoViewed(it, true, watchedSeconds.toInt())
                            }
                            cancelTimer()
                        }
                    }
                }

                override fun onFinish() {
                    cancelTimer()
                }
            }
        }
    }

    private fun startTimer() {
        // playVideo calls this right after prepare, and onPlayerStateChanged calls it again at
        // READY. Whichever call runs first decides the timer's duration.
        initializeTimer(exoPlayer?.duration.orZero(), isLogged)
        countDownTimer?.start()
    }

    /**
     * Public so other code can stop the seen check. Clearing the field lets the next start rebuild
     * the timer.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun playVideo() {
        binding.ivPlay.gone()
        exoPlayer?.play()
        startTimer()
    }

    fun pauseVideo() {
        binding.ivPlay.visible()
        exoPlayer?.pause()
        cancelTimer()
    }

    private fun playOrPause() = with(binding) {
        // Uses the player bound to playerView. When no player is bound, orFalse treats it as not
        // playing, so the video is played.
        if (playerView.player?.isPlaying.orFalse()) {
            pauseVideo()
        } else {
            playVideo()
        }
    }

    private fun viewFollowUser(following: Boolean) = with(binding) {
        val drawable = if (following) com.norlaria.base.R.drawable.ic_following else com.norlaria.base.R.drawable.ic_follow_2
        ibFollowUser.setImageResource(drawable)
    }

    /**
     * Flips following on the loaded model, redraws the icon and sends the new state with the user
     * id (0 if missing) to the view model.
     */
    private fun followUser() = with(binding) {
        video?.let { video ->
            video.following = !video.following
            viewFollowUser(video.following)
            if (isLogged) {
                viewModel.followUser(video.user?.id.orZero(), video.following)
            } else {
                goToAuth()
            }
        }
    }

    private fun toggleExpandDescription() = with(binding) {
        // Toggling only matters when the text was cut off. Otherwise the tap is ignored.
        if (!isDescriptionEllipsized.orFalse()) return@with
        // Change `maxLines`.
        tvDescriptionAndTags.maxLines = if (isDescriptionExpanded.orFalse()) {
            MAX_LINES_DESCRIPTION_COLLAPSED
        } else {
            MAX_LINES_WRAP_CONTENT
        }
        isDescriptionExpanded = !isDescriptionExpanded.orFalse()

        updateExpandDescriptionToggleVisibility()
    }

    private fun updateExpandDescriptionToggleVisibility() = with(binding) {
        // "See more" shows only while the text is cut off and still collapsed.
        tvSeeMore.isVisible = isDescriptionEllipsized.orFalse() && !isDescriptionExpanded.orFalse()
    }

    private fun viewCountLikes(model: NorlariaVideoModel) = with(binding) {
        tvLikes.text = model.countLikeFormat
    }

    private fun viewCountShare(model: NorlariaVideoModel) = with(binding) {
        tvShares.text = model.countSharesFormat
    }

    private fun viewLikeVideo(like: Boolean) = with(binding) {
        if (like) {
            ibLike.setImageDrawable(
                this@NanoVideoDetailActivity.getDrawableCompat(
                    com.norlaria.base.R.drawable.ic_like_on
                )
            )
        } else {
            ibLike.setImageDrawable(
                this@NanoVideoDetailActivity.getDrawableCompat(
                    com.norlaria.base.R.drawable.ic_like_off
                )
            )
        }
    }

    /**
     * The liked flag is flipped first, so the new count follows the new state. With 10 likes,
     * liking gives 11 and unliking gives 9. The UI updates before the view model is told.
     */
    private fun likeVideo() {
        video?.let {
            it.isLikedByMe = !it.isLikedByMe
            // Count like
            val countLike = getNewCountByClickLike()
            it.countLikes = countLike
            it.countLikeFormat = countLike.getShortNumberCompact()

            viewLikeVideo(it.isLikedByMe.orFalse())
            viewCountLikes(it)
            viewModel.likeVideo(it)
        }
    }

    private fun shareVideo() {
        video?.let {
            // The share count goes up locally before the view model is told, and the dynamic link
            // for the same model is built after that.
            val countShare = it.countShares + 1
            it.countShares = countShare
            it.countSharesFormat = countShare.getShortNumberCompact()
            viewCountShare(it)
            viewModel.shareVideo(it)
            BuilderDynamicLink.createLink(this, it)
        }
    }

    /**
     * Adds 1 when the model is now liked and -1 otherwise, including when video is null, on top of
     * the current count or 0.
     */
    private fun getNewCountByClickLike(): Int {
        val isLike = video?.isLikedByMe?.let {
            if (it) 1 else -1
        } ?: -1
        return (video?.countLikes ?: 0) + isLike
    }

    private fun setUpFavorite(model: NorlariaVideoModel) = with(binding) {
        viewMyFavoriteVideo(model.isMyFavorite)
        viewCountFavorite(model)
        ibFavorite.setOnClickListener {
            if (isLogged) {
                favoriteVideo()
            } else {
                goToAuth()
            }
        }
    }

    /**
     * Works like likeVideo: the flag is flipped, the count is recomputed from the new state, the
     * views are redrawn and the view model is called.
     */
    private fun favoriteVideo() {
        video?.let { video ->
            video.isMyFavorite = !video.isMyFavorite

            val countFavorites = getNewCountByClickFavorite()
            video.countFavorites = countFavorites
            video.countFavoritesFormat = countFavorites.getShortNumberCompact()

            viewMyFavoriteVideo(this.video?.isMyFavorite.orFalse())
            viewCountFavorite(video)
            viewModel.favoriteVideo(video)
        }
    }

    /**
     * Adds 1 when the model is now a favorite and -1 otherwise, on top of countFavorites, which
     * orZero treats as 0 when missing.
     */
    private fun getNewCountByClickFavorite(): Int {
        val isFavorite = video?.isMyFavorite?.let {
            if (it) 1 else -1
        } ?: -1
        return video?.countFavorites.orZero() + isFavorite
    }

    private fun viewCountFavorite(model: NorlariaVideoModel) = with(binding) {
        tvFavorite.text = model.countFavoritesFormat
    }

    private fun viewMyFavoriteVideo(isMyFavorite: Boolean) = with(binding) {
        if (isMyFavorite) {
            ibFavorite.setImageDrawable(
                this@NanoVideoDetailActivity.getDrawableCompat(
                    com.norlaria.base.R.drawable.ic_favorite_full
                )
            )
        } else {
            ibFavorite.setImageDrawable(
                this@NanoVideoDetailActivity.getDrawableCompat(
                    com.norlaria.base.R.drawable.ic_favorite
                )
            )
        }
    }

    private fun goToAuth() {
        NavigationActivity.goToAuthActivity(this)
    }

    /**
     * The player is released on every stop and the field cleared; onRestart builds a new one for
     * the loaded video.
     */
    override fun onStop() {
        super.onStop()
        cancelTimer()
        exoPlayer?.release()
        exoPlayer = null
    }

    override fun onRestart() {
        super.onRestart()
        video?.let { initializePlayer(it.urlVideoDash.orEmpty()) }
    }

    companion object {
        const val VIDEO_ID_KEY = "VIDEO_ID_KEY"
        const val SHOW_COMMENTS_KEY = "SHOW_COMMENTS_KEY"
        const val COMMENT_ID_KEY = "COMMENT_ID_KEY"
        private const val TIME_START_TO_CHECK_VIDEO_SEEN = 2000L
        /**
         * Remaining playback time in milliseconds at or below which the timer marks the video as
         * seen.
         */
        private const val TIME_BEFORE_TO_CHECK_VIDEO_SEEN = 3000L
        /**
         * Tick period of the seen timer.
         */
        private const val COUNT_DOWN_INTERVAL_MILLIS = 1000L

        /**
         * Line limits that toggleExpandDescription switches between.
         */
        private const val MAX_LINES_WRAP_CONTENT = 50
        private const val MAX_LINES_DESCRIPTION_COLLAPSED = 2
    }
}
