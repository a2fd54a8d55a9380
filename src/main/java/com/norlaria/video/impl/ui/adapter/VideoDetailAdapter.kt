/*
 * Builds a vertically paged video feed where each row owns its own ExoPlayer, driven by a list of
 * NorlariaVideoModel items. bind stores the model, builds a player that streams through a disk
 * cache, and wires every button; an attach listener rebuilds the player when a recycled view comes
 * back, and detaching releases it. Playing starts a CountDownTimer that polls the player once a
 * second and reports the video as seen near its end. Like, favorite, share, follow and comment
 * counts are changed directly on the shared model before the matching callback fires. Actions that
 * need a session send a guest to the auth screen instead.
 */
package com.norlaria.video.impl.ui.adapter

import android.net.Uri
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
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
import com.norlaria.base.R
import com.norlaria.base.ui.extensions.getDrawableCompat
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.getShortNumberCompact
import com.norlaria.video.databinding.FragmentVideoBinding
import com.norlaria.video.impl.ui.util.BuilderDynamicLink
import com.norlaria.video.impl.ui.util.SimpleMediaPlayerCaching
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

/**
 * videoList is read by index in onBindViewHolder and never copied, so the caller owns it. Every
 * callback is optional and is only invoked with ?., so a missing one makes its action do nothing.
 */
class VideoDetailAdapter(
    private val videoList: List<NorlariaVideoModel>,
    private var isLogged: Boolean,
    internal val onSendVideoViewed: ((video: NorlariaVideoModel, isComplete: Boolean, currentSeconds: Int) -> Unit)? = null,
    internal val onSendVideoViewedNotLogged: ((video: NorlariaVideoModel) -> Unit)? = null,
    private val onExcludeVideoById: ((id: Int) -> Unit)? = null,
    private val onModelListener: ((NorlariaVideoModel) -> Unit)? = null,
    private val onSetExoPlayerInViewModel: ((ExoPlayer) -> Unit)? = null,
    private val onClickLikeVideo: ((NorlariaVideoModel) -> Unit)? = null,
    private val onClickShareVideo: ((NorlariaVideoModel) -> Unit)? = null,
    private val onClickFavoriteVideo: ((NorlariaVideoModel) -> Unit)? = null,
    private val onClickGoToProfileUser: ((NorlariaVideoModel) -> Unit)? = null,
    private val onClickGoToComments: ((NorlariaVideoModel) -> Unit)? = null,
    private val onClickGoToOptions: ((NorlariaVideoModel) -> Unit)? = null,
    private val onClickGoToFollow: ((NorlariaVideoModel) -> Unit)? = null,
    private val onClickClose: (() -> Unit)? = null,
) : RecyclerView.Adapter<VideoDetailAdapter.VideoViewHolder>() {

    companion object {
        /**
         * Closeness to the end, in milliseconds, at which a video counts as seen: with a 30_000 ms
         * duration the mark is reached once currentPosition reaches 27_000.
         */
        private const val TIME_BEFORE_TO_CHECK_VIDEO_SEEN = 3_000L
        private const val COUNT_DOWN_INTERVAL_MILLIS = 1_000L
        /**
         * Line limits for the description: 2 when collapsed, 50 when expanded.
         */
        private const val MAX_LINES_DESCRIPTION_COLLAPSED = 2
        private const val MAX_LINES_WRAP_CONTENT = 50
    }


    /**
     * Each holder owns its own player, timer and cache-backed data source, and it registers itself
     * as the Player.Listener of every player it builds.
     */
    inner class VideoViewHolder(view: View) :
        RecyclerView.ViewHolder(view), Player.Listener {
        /**
         * Both flags live on the holder, so each row reads and writes its own pair. They are
         * nullable but are always read through orFalse.
         */
        private var isDescriptionEllipsized: Boolean? = false
        private var isDescriptionExpanded: Boolean? = false
        private var countDownTimer: CountDownTimer? = null
        private val binding = FragmentVideoBinding.bind(view)
        private val context = itemView.context
        var exoPlayer: ExoPlayer? = null
        internal var video: NorlariaVideoModel? = null
        /**
         * The meter is passed both to the HTTP factory and to the outer factory, so it records the
         * bytes of every transfer.
         */
        internal val bandwidthMeter = DefaultBandwidthMeter.Builder(itemView.context).build()
        /**
         * Network reads go through CacheDataSource on SimpleMediaPlayerCaching.videoCache, so
         * bytes already cached are read from disk. DefaultDataSourceFactory adds the non-HTTP
         * schemes around it. Being lazy, it is built on the first initializePlayer and then reused
         * by every later player of this holder.
         */
        internal val dataSourceFactory by lazy {
            val cacheDataSourceFactory = CacheDataSource.Factory().apply {
                setCache(SimpleMediaPlayerCaching.videoCache)
                setUpstreamDataSourceFactory(
                    DefaultHttpDataSource.Factory().apply {
                        setUserAgent("ExoPlayer")
                        setTransferListener(bandwidthMeter)
                    }
                )
            }

            DefaultDataSourceFactory(
                /* context = */ itemView.context,
                /* transferListener = */ bandwidthMeter,
                /* baseDataSourceFactory = */ cacheDataSourceFactory
            )
        }

        private val mediaSourceFactory by lazy {
            DefaultMediaSourceFactory(dataSourceFactory)
        }

        /**
         * Arguments in order: a 5 s minimum buffer, a 60 s maximum buffer, 3 s buffered before
         * first playback and 5 s after a rebuffer.
         */
        private val loadControl by lazy {
            DefaultLoadControl.Builder()
                .setBufferDurationsMs(5_000, 60_000, 3_000, 5_000)
                .build()
        }

        private val trackSelector by lazy {
            DefaultTrackSelector(itemView.context)
        }

        /**
         * The attach listener covers views that are detached and attached again without a new
         * bind: detaching releases the player and sets exoPlayer to null, so the next attach
         * rebuilds it from the stored video and starts playback. After a normal bind exoPlayer is
         * already set, so attaching does nothing.
         */
        init {
            itemView.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        if (exoPlayer == null) {
                            // With no stored video yet, an empty string is parsed as the URI.
                            initializePlayer(video?.urlVideoDash ?: "")
                            playVideo()
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        releasePlayer()
                    }
                }
            )
        }

        /**
         * Returns setUpVideoModel's result, which is Unit here because videoModel is non-null. The
         * player is built first so that onSetExoPlayerInViewModel receives the instance that was
         * just created.
         */
        fun bind(videoModel: NorlariaVideoModel): Unit? {
            video = videoModel
            initializePlayer(videoModel.urlVideoDash ?: "")
            onModelListener?.invoke(videoModel)
            exoPlayer?.let { onSetExoPlayerInViewModel?.invoke(it) }
            binding.ivCloseScreen.visible()
            binding.ivCloseScreen.setOnClickListener {
                onClickClose?.invoke()
            }
            return setUpVideoModel(videoModel)
        }

        /**
         * Every call builds a new player and assigns it to exoPlayer and to playerView, reusing
         * the lazy factories, load control and track selector. The player loops forever because of
         * REPEAT_MODE_ONE.
         */
        internal fun initializePlayer(videoUrl: String) {
            releasePlayer()
            exoPlayer = ExoPlayer.Builder(
                /* context = */ context,
                /* renderersFactory = */ DefaultRenderersFactory(context)
            ).setMediaSourceFactory(mediaSourceFactory)
                .setLoadControl(loadControl)
                .setTrackSelector(trackSelector)
                .build().apply {
                    repeatMode = Player.REPEAT_MODE_ONE
                }

            binding.playerView.player = exoPlayer
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
            exoPlayer?.setMediaItem(mediaItem)
            exoPlayer?.prepare()
            exoPlayer?.addListener(this)
            // Only the row at adapter position 0 starts on its own. Any other row stays paused
            // until playVideo is called.
            val currentPosition = absoluteAdapterPosition
            if (currentPosition == 0) {
                playVideo()
            }
        }

        /**
         * The single-tap callback waits until a second tap is ruled out, so a double tap only
         * likes, or only goes to auth, and never also toggles playback.
         */
        private val listener = object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (isLogged) likeVideo() else goToAuth()
                return super.onDoubleTap(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                playOrPause()
                return super.onSingleTapConfirmed(e)
            }
        }

        /**
         * advertisingButton is hidden first, so a recycled row keeps no button from a previous
         * video unless one of the three checks below shows it again. The nullable return is null
         * only for a null model.
         */
        private fun setUpVideoModel(norlariaVideoModel: NorlariaVideoModel?): Unit? {
            binding.advertisingButton.gone()
            return norlariaVideoModel?.run {
                val gestureDetector = GestureDetectorCompat(context, listener)
                binding.playerView.videoSurfaceView?.apply {
                    // The listener returns true for every event, so the surface uses all touches
                    // and only the gesture detector reacts to them.
                    setOnTouchListener { _, motionEvent ->
                        gestureDetector.onTouchEvent(motionEvent)
                        true
                    }
                }

                viewLikeVideo(isLikedByMe)
                binding.ibLike.setOnClickListener {
                    if (isLogged) likeVideo() else goToAuth()
                }

                binding.ibComment.setOnClickListener {
                    onClickGoToComments?.invoke(this)
                }

                binding.ibShare.setOnClickListener {
                    if (isLogged) shareVideo() else goToAuth()
                }

                viewCountLikes(this)
                binding.tvComments.text = countCommentsFormat

                viewCountShare(this)
                user?.imageProfile?.let { url ->
                    binding.ivUserVideo.load(url) {
                        transformations(CircleCropTransformation())
                        placeholder(R.drawable.ic_placeholder)
                    }
                }
                binding.tvUsername.text = user?.username
                binding.tvDescriptionAndTags.text = description
                binding.tvDescriptionAndTags.setOnClick {
                    toggleExpandDescription()
                }

                // Starts this row collapsed, then sets isDescriptionEllipsized once the view has a
                // layout, by checking whether the collapsed text needs more lines or is ellipsized.
                binding.tvDescriptionAndTags.maxLines = MAX_LINES_DESCRIPTION_COLLAPSED
                isDescriptionExpanded = false
                isDescriptionEllipsized = false
                updateExpandDescriptionToggleVisibility()
                binding.tvDescriptionAndTags.post {
                    val layout = binding.tvDescriptionAndTags.layout
                    val lines = layout?.lineCount ?: 0
                    isDescriptionEllipsized = lines > MAX_LINES_DESCRIPTION_COLLAPSED ||
                        (lines > 0 && (layout?.getEllipsisCount(lines - 1) ?: 0) > 0)
                    updateExpandDescriptionToggleVisibility()
                }

                binding.tvSeeMore.setOnClick {
                    toggleExpandDescription()
                }

                // Owners of the video never see the follow button.
                binding.ibFollowUser.visibility = if (owner) View.GONE else View.VISIBLE
                viewFollowUser(following)
                binding.ibFollowUser.setOnClickListener {
                    if (isLogged) {
                        followUser()
                    } else {
                        goToAuth()
                    }
                }

                binding.ibOptions.setOnClickListener {
                    onClickGoToOptions?.invoke(this)
                }

                binding.ivUserVideo.setOnClickListener {
                    onClickGoToProfileUser?.invoke(this)
                }

                binding.tvUsername.setOnClickListener {
                    onClickGoToProfileUser?.invoke(this)
                }

                // Only three combinations show a button: a course slug alone, a specialization
                // slug alone, or a course slug alone with advertiseAllCourses true. With both
                // slugs set, or with a specialization slug and advertiseAllCourses true, the
                // button stays hidden.
                val emptyCourse = advertisedCourseSlug.isNullOrBlank()
                val emptySpecialization = advertisedSpecializationSlug.isNullOrBlank()
                val advertiseAllCourses = advertiseAllCourses == true

                // Si hay un curso patrocinado y el usuario no tiene otro curso o especialización patrocinado entonces muestro solo el curso.
                if (!emptyCourse && emptySpecialization && !advertiseAllCourses) {
                    binding.advertisingButton.text = context.getString(com.norlaria.video.R.string.video_advertising_a_course)
                    val courseSlug = advertisedCourseSlug ?: ""
                    binding.advertisingButton.setOnClickListener {
                        NavigationActivity.goToLandingCourse(context, courseSlug)
                    }
                    binding.advertisingButton.visible()
                }

                // Si hay una especialización patrocinada y el usuario no tiene otro curso o especialización patrocinado entonces muestro solo la especialización.
                if (emptyCourse && !emptySpecialization && !advertiseAllCourses) {
                    binding.advertisingButton.text = context.getString(com.norlaria.video.R.string.video_advertising_a_specialization)
                    val specializationSlug = advertisedSpecializationSlug ?: ""
                    binding.advertisingButton.setOnClickListener {
                        NavigationActivity.goToLandingSpecialization(context, specializationSlug)
                    }
                    binding.advertisingButton.visible()
                }

                // Si hay un curso patrocinado, ninguna especialización y se patrocinan todos los cursos, se muestra el patrocinio de todos los cursos.
                if (!emptyCourse && emptySpecialization && advertiseAllCourses) {
                    binding.advertisingButton.text = context.getString(com.norlaria.video.R.string.video_advertising_all_my_courses, this.user?.username)
                    binding.advertisingButton.setOnClickListener {
                        onClickGoToProfileUser?.invoke(this)
                    }
                    binding.advertisingButton.visible()
                }

                setUpFavorite(this)
                binding.descriptionGroup.visible()
                binding.actionsGroup.visible()
            }
        }

        /**
         * The timer starts only when the player is ready and also meant to play. A ready but
         * paused player leaves the timer alone.
         */
        @Suppress("OVERRIDE_DEPRECATION")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            when (playbackState) {
                Player.STATE_READY -> if (playWhenReady) startTimer()
                Player.STATE_ENDED -> cancelTimer()
            }
        }

        /**
         * The null check lets only one timer exist, and onExcludeVideoById fires only when a new
         * timer is created. The timer runs for contentDuration ms with a tick each second, but its
         * own countdown value is unused: each tick reads the player instead.
         */
        private fun initializeTimer(contentDuration: Long, isLogged: Boolean) {
            if (countDownTimer == null) {
                video?.id?.let { id ->
                    onExcludeVideoById?.invoke(id)
                }
                countDownTimer = object : CountDownTimer(
                    contentDuration,
                    COUNT_DOWN_INTERVAL_MILLIS
                ) {
                    // Example: duration 30_000 and position 27_500 give 2_500 left, which is at
                    // most 3_000. The video is marked seen and 27 (whole seconds of position, from
                    // integer division) is sent with isComplete true. A guest gets only the
                    // not-logged callback.
                    override fun onTick(millisUntilFinished: Long) {
                        val millisecondsLeft = exoPlayer?.duration.orZero() -
                            exoPlayer?.currentPosition.orZero()

                        if (millisecondsLeft <= TIME_BEFORE_TO_CHECK_VIDEO_SEEN) {
                            val secondsPlayed =
                                exoPlayer?.currentPosition.orZero() / 1000
                            video?.apply {
                                wasSeen = true
                                if (isLogged) {
                                    onSendVideoViewed?.invoke(this, true, secondsPlayed.toInt())
                                } else {
                                    onSendVideoViewedNotLogged?.invoke(this)
                                }
                                // Cancelling here stops the report from repeating on the next
                                // tick. A later startTimer creates a fresh timer, so the video can
                                // be reported again.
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

        /**
         * Called both from playVideo and from the ready callback. initializeTimer creates no
         * second timer, and start runs on whichever timer exists.
         */
        private fun startTimer() {
            initializeTimer(exoPlayer?.duration.orZero(), isLogged)
            countDownTimer?.start()
        }

        /**
         * Nulling the field is what lets initializeTimer create a new timer next time.
         */
        fun cancelTimer() {
            countDownTimer?.cancel()
            countDownTimer = null
        }

        /**
         * The order matters: the player is stopped and released before the reference is cleared,
         * and detaching playerView keeps it from holding a released player. After this, isPlaying
         * returns false and the attach listener will rebuild the player.
         */
        fun releasePlayer() {
            exoPlayer?.stop()
            exoPlayer?.release()
            exoPlayer = null
            binding.playerView.player = null
            cancelTimer()
        }

        fun isPlaying(): Boolean {
            return exoPlayer?.isPlaying ?: false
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

        /**
         * Reads the state from playerView's player, which is the same instance as exoPlayer except
         * after releasePlayer, when both are null.
         */
        internal fun playOrPause() {
            val isPlaying = binding.playerView.player?.isPlaying ?: false
            if (isPlaying) pauseVideo() else playVideo()
        }

        fun viewFollowUser(following: Boolean) {
            binding.ibFollowUser.setImageResource(if (following) R.drawable.ic_following else R.drawable.ic_follow_2)
        }

        /**
         * The follow flag is flipped on the model and the icon is redrawn before the callback, so
         * the callback gets the new state. Its own isLogged check repeats the check in the click
         * listener.
         */
        private fun followUser() {
            video?.let { model ->
                model.following = !model.following
                viewFollowUser(model.following)
                if (isLogged) {
                    onClickGoToFollow?.invoke(model)
                } else {
                    goToAuth()
                }
            }
        }

        /**
         * Does nothing unless the shared ellipsized flag is set, so short descriptions never
         * toggle. Otherwise it switches between 2 and 50 lines and keeps tvSeeMore visible only
         * while collapsed.
         */
        internal fun toggleExpandDescription() {
            if (!isDescriptionEllipsized.orFalse()) return
            binding.tvDescriptionAndTags.apply {
                maxLines = if (isDescriptionExpanded.orFalse()) {
                    MAX_LINES_DESCRIPTION_COLLAPSED
                } else {
                    MAX_LINES_WRAP_CONTENT
                }
                isDescriptionExpanded = !isDescriptionExpanded.orFalse()
                updateExpandDescriptionToggleVisibility()
            }
        }

        private fun updateExpandDescriptionToggleVisibility() {
            binding.tvSeeMore.apply {
                visibility =
                    if (isDescriptionEllipsized.orFalse() && !isDescriptionExpanded.orFalse()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        }

        private fun viewCountLikes(model: NorlariaVideoModel) {
            binding.tvLikes.text = model.countLikeFormat
        }

        private fun viewCountShare(model: NorlariaVideoModel) {
            binding.tvShares.text = model.countSharesFormat
        }

        private fun viewLikeVideo(like: Boolean) {
            if (like) {
                binding.ibLike.setImageDrawable(
                    itemView.context.getDrawableCompat(R.drawable.ic_like_on)
                )
            } else {
                binding.ibLike.setImageDrawable(
                    itemView.context.getDrawableCompat(R.drawable.ic_like_off)
                )
            }
        }

        /**
         * The flag is flipped before the count is computed, so getNewCountByClickLike sees the new
         * state: 10 likes while not liked becomes liked with 11, and unliking from 11 gives 10.
         */
        internal fun likeVideo() {
            video?.apply {
                isLikedByMe = !isLikedByMe
                countLikes = getNewCountByClickLike()
                countLikeFormat = countLikes.getShortNumberCompact()
                viewLikeVideo(isLikedByMe.orFalse())
                viewCountLikes(this)
                onClickLikeVideo?.invoke(this)
            }
        }

        /**
         * The share count only ever goes up locally. The callback and the dynamic link builder
         * both receive the already updated model.
         */
        private fun shareVideo() {
            video?.apply {
                countShares += 1
                countSharesFormat = countShares.getShortNumberCompact()
                viewCountShare(this)
                onClickShareVideo?.invoke(this)
                BuilderDynamicLink.createLink(itemView.context, this)
            }
        }

        /**
         * Adds 1 when the current flag is liked and subtracts 1 otherwise, so it must run after
         * the flag is flipped. A null video counts as 0 likes.
         */
        private fun getNewCountByClickLike() =
            (video?.countLikes ?: 0) + (if (video?.isLikedByMe.orFalse()) 1 else -1)

        private fun setUpFavorite(model: NorlariaVideoModel) {
            viewMyFavoriteVideo(model.isMyFavorite)
            viewCountFavorite(model)
            binding.ibFavorite.setOnClickListener {
                if (isLogged) favoriteVideo() else goToAuth()
            }
        }

        /**
         * Same order as likeVideo: the flag is flipped first, so getNewCountByClickFavorite adds 1
         * for a new favorite and subtracts 1 for a removed one, for example 4 becomes 5 or 3.
         */
        private fun favoriteVideo() {
            video?.apply {
                isMyFavorite = !isMyFavorite
                countFavorites = getNewCountByClickFavorite()
                countFavoritesFormat = countFavorites.getShortNumberCompact()
                viewMyFavoriteVideo(video?.isMyFavorite.orFalse())
                viewCountFavorite(this)
                onClickFavoriteVideo?.invoke(this)
            }
        }

        private fun getNewCountByClickFavorite(): Int {
            return video?.countFavorites.orZero() + (if (video?.isMyFavorite.orFalse()) 1 else -1)
        }

        private fun viewCountFavorite(model: NorlariaVideoModel) {
            binding.tvFavorite.text = model.countFavoritesFormat
        }

        private fun viewMyFavoriteVideo(isMyFavorite: Boolean) {
            val context = itemView.context
            if (isMyFavorite) {
                binding.ibFavorite.setImageDrawable(
                    context.getDrawableCompat(R.drawable.ic_favorite_full)
                )
            } else {
                binding.ibFavorite.setImageDrawable(
                    context.getDrawableCompat(R.drawable.ic_favorite)
                )
            }
        }

        internal fun goToAuth() {
            NavigationActivity.goToAuthActivity(itemView.context)
        }

        /**
         * Runs the real favorite listener, so a guest is still sent to auth.
         */
        fun performFavoriteClick() {
            binding.ibFavorite.performClick()
        }

        /**
         * Replaces only the stored model. Nothing on screen is redrawn until the next bind or UI
         * change.
         */
        fun updateVideoModel(model: NorlariaVideoModel) {
            video = model
        }

        /**
         * Unlike the timer, this always reports, and it always calls onExcludeVideoById.
         * isComplete is true only within 3_000 ms of the end: duration 60_000 and position 20_000
         * leave 40_000, so it sends false with 20 seconds, and wasSeen stays unchanged.
         */
        fun wasSeenVideo() {
            val currentDuration = exoPlayer?.duration.orZero()
            val millisecondsLeft =
                currentDuration.minus(exoPlayer?.currentPosition.orZero())
            val currentPosition = exoPlayer?.currentPosition.orZero()
            val isComplete = currentDuration > 0 &&
                millisecondsLeft <= TIME_BEFORE_TO_CHECK_VIDEO_SEEN

            video?.apply {
                onExcludeVideoById?.invoke(id)
                if (isComplete) wasSeen = true
                val secondsPlayed = currentPosition / 1000
                if (isLogged) {
                    onSendVideoViewed?.invoke(
                        this,
                        isComplete,
                        secondsPlayed.toInt()
                    )
                } else {
                    onSendVideoViewedNotLogged?.invoke(this)
                }
            }
        }

        /**
         * Adds one to the model's comment count and shows it in compact form, for example 999
         * becomes 1000 and is formatted by getShortNumberCompact.
         */
        fun updateCountComments() {
            video?.countComments = video?.countComments.orZero() + 1
            binding.tvComments.text = video?.let {
                it.countComments.getShortNumberCompact()
            }
        }

        /**
         * The count never drops below zero: at 0 neither the model nor the label changes.
         */
        fun deleteCountComments() {
            val mustSubtract = video?.countComments.orZero() > 0
            if (mustSubtract) {
                video?.countComments = video?.countComments.orZero() - 1
                binding.tvComments.text = video?.let {
                    it.countComments.getShortNumberCompact()
                }
            }
        }
    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView attaches item views
     * itself. The holder binds to the same root view again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        return VideoViewHolder(
            FragmentVideoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).root
        )
    }

    /**
     * Every bind rebuilds the holder's player and listeners for the item at that position.
     */
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(videoList[position])
    }

    override fun getItemCount(): Int = videoList.size
}
