/*
 * Runs a vertical video feed in a RecyclerView. The adapter owns a mutable list of video models
 * and gives each one to a view holder. The holder builds its own ExoPlayer, binds the overlay of
 * counters, buttons and description, and reports events back through the constructor callbacks. A
 * holder creates a player when it is bound, creates one again when it is attached with no player,
 * and releases it when detached. The model objects are changed in place when the user likes,
 * favorites, shares, follows or comments. A countdown timer marks a video seen near its end, and
 * the advertising settings let a holder splice premium ad videos into the shared list.
 */
package com.norlaria.community.impl.ui.adapters

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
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
import com.norlaria.base.ui.extensions.ZERO
import com.norlaria.base.ui.extensions.getDrawableCompat
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.toSeconds
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.getShortNumberCompact
import com.norlaria.video.databinding.FragmentVideoBinding
import com.norlaria.video.impl.ui.util.BuilderDynamicLink
import com.norlaria.video.impl.ui.util.SimpleMediaPlayerCaching
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

/**
 * The optional callbacks are all called with ?.invoke, so leaving one null just drops that event.
 * videoList is public and changed in place, so the holders' edits and the adapter's edits affect
 * the same list the caller passed in. The login and advertising values are vars so the setters
 * below can change them after construction. Holders read most of them when an event happens, not
 * when they bind.
 */
class VideoAdapter(
    val videoList: MutableList<NorlariaVideoModel>,
    private var isLogged: Boolean,
    private var isLoadingMore: Boolean = false,
    private var advertisingPremiumList: List<NorlariaVideoModel> = emptyList(),
    private var advertisingStart: Int = Int.ZERO,
    private var advertisingPeriod: Int = Int.ZERO,
    private var onLoadMoreItems: (() -> Unit)? = null,
    private val onSendVideoViewed: ((NorlariaVideoModel, Boolean, Int) -> Unit)? = null,
    private val onSendVideoViewedNotLogged: ((NorlariaVideoModel) -> Unit)? = null,
    private val onExcludeVideoById: ((Int) -> Unit)? = null,
    private val onModelListener: ((NorlariaVideoModel) -> Unit)? = null,
    private val onSetExoPlayerInViewModel: ((ExoPlayer?) -> Unit)? = null,
    private val onClickLikeVideo: ((NorlariaVideoModel) -> Unit)? = null,
    private val onClickShareVideo: ((NorlariaVideoModel) -> Unit)? = null,
    private val onClickFavoriteVideo: ((NorlariaVideoModel) -> Unit)? = null,
    private val onClickGoToProfileUser: ((NorlariaVideoModel) -> Unit)? = null,
    private val onClickGoToComments: ((NorlariaVideoModel) -> Unit)? = null,
    private val onClickGoToOptions: ((NorlariaVideoModel) -> Unit)? = null,
    private val onClickGoToFollow: ((NorlariaVideoModel) -> Unit)? = null,
    private val onClickGoToAdViewed: ((videoId: Int) -> Unit)? = null,
    private val onClickGoToAdAction: ((videoId: Int, adType: String, adValue: String, adKey: String) -> Unit)? = null,
    private val onsetupProgress: (progress: Long, videoModel: NorlariaVideoModel) -> Unit,
    private val updateProgres: (progress: Long, videoModel: NorlariaVideoModel, exoPlayer: ExoPlayer) -> Unit,
    private val videoPlaybackListener: VideoPlaybackListener
) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {
    // Cursor into advertisingPremiumList. It lives on the adapter, so every holder shares it. It
    // wraps to 0 after the last ad, so with three ads the insertions take items 0, 1, 2, 0 and so
    // on.
    private var advertisingVideoIndex = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself. The holder binds
        // the same root again in its init.
        val itemView = FragmentVideoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).root
        return VideoViewHolder(itemView, videoPlaybackListener)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // Every bind builds a fresh player for the model at this position (see bindView).
        holder.bindView(videoList[position])
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    // Inserts one item and notifies exactly one position. An empty list, or a position at or past
    // the end, appends. Any other position puts the item in front of the current occupant. For a
    // list of 4, position 9 appends at index 4 and notifies 4, while position 1 shifts items 1 to
    // 3 down by one. The position must not be negative.
    fun addVideo(video: NorlariaVideoModel, position: Int) {
        when {
            videoList.isEmpty() -> {
                videoList.add(video)
                notifyItemInserted(0)
            }

            position >= videoList.size -> {
                videoList.add(video)
                notifyItemInserted(videoList.size - 1)
            }

            else -> {
                videoList.add(position, video)
                notifyItemInserted(position)
            }
        }
    }

    fun addAll(list: List<NorlariaVideoModel>) {
        // Replaces the contents of the same list object, so a full notifyDataSetChanged is used
        // instead of range events.
        videoList.clear()
        videoList.addAll(list)
        notifyDataSetChanged()
    }

    fun addMore(list: List<NorlariaVideoModel>) {
        // The old size is read before appending, so the inserted range starts right after the
        // previous last item. With 10 items and 5 new ones, positions 10 to 14 are notified. An
        // empty page notifies a range of length zero.
        val lastPosition = itemCount
        videoList.addAll(list)
        notifyItemRangeInserted(lastPosition, list.size)
    }

    fun loadMoreVideos(lastVisibleItemPosition: Int) {
        // Asks for the next page only when the last visible position is exactly five from the end,
        // for example position 15 of 20. isLoadingMore then blocks further requests until
        // setIsLoadingMore(false) is called.
        if (lastVisibleItemPosition == videoList.size - 5 && !isLoadingMore) {
            isLoadingMore = true
            onLoadMoreItems?.invoke()
        }
    }

    fun setIsLogged(isLogged: Boolean) {
        // Click handlers read this flag at tap time, so a change takes effect without rebinding.
        // The seen timer keeps the value it had when the timer was created.
        this.isLogged = isLogged
    }

    fun setIsLoadingMore(isLoadingMore: Boolean) {
        // Clearing this flag is what lets loadMoreVideos fire again.
        this.isLoadingMore = isLoadingMore
    }

    fun setAdvertisingPremiumList(advertisingPremiumList: List<NorlariaVideoModel>) {
        // These advertising values are read each time addAdvertisingVideo runs.
        this.advertisingPremiumList = advertisingPremiumList
    }

    fun setAdvertisingStart(advertisingStart: Int) {
        this.advertisingStart = advertisingStart
    }

    fun setAdvertisingPeriod(advertisingPeriod: Int) {
        // Every multiple of this period also gets an ad. A value of 0 turns the periodic rule off,
        // leaving only advertisingStart.
        this.advertisingPeriod = advertisingPeriod
    }

    // The holder is an inner class so it can read the adapter's login flag, callbacks and
    // advertising settings directly. It registers itself as the Player.Listener of each player it
    // builds.
    inner class VideoViewHolder(
        itemView: View,
        videoPlaybackListener: VideoPlaybackListener
    ) : RecyclerView.ViewHolder(itemView), Player.Listener {
        /**
         * These player parts are lazy and belong to the holder. They are built when the first
         * player is created and reused by every later player of this holder.
         */
        internal val bandwidthMeter by lazy { DefaultBandwidthMeter.Builder(itemView.context).build() }

        /**
         * Reads go through a CacheDataSource over the shared SimpleMediaPlayerCaching.videoCache
         * and fall back to HTTP on a miss. The bandwidth meter is passed to the outer factory and
         * also set as the HTTP transfer listener, so it sees network transfers.
         */
        internal val dataSourceFactory by lazy {
            val videoCache = SimpleMediaPlayerCaching.videoCache
            DefaultDataSourceFactory(
                itemView.context,
                bandwidthMeter,
                CacheDataSource.Factory()
                    .setCache(videoCache)
                    .setUpstreamDataSourceFactory(
                        DefaultHttpDataSource.Factory().apply {
                            setUserAgent("ExoPlayer")
                            setTransferListener(bandwidthMeter)
                        }
                    )
            )
        }

        private val mediaSourceFactory by lazy { DefaultMediaSourceFactory(dataSourceFactory) }

        private val loadControl by lazy {
            // Playback starts once 3 s are buffered, or 5 s after a rebuffer, and the player keeps
            // between 5 s and 60 s of media ahead.
            DefaultLoadControl.Builder()
                // min buffer, max buffer, buffer for playback, buffer for playback after rebuffer
                .setBufferDurationsMs(
                    5000,
                    60000,
                    3000,
                    5000
                ).build()
        }

        private val trackSelector by lazy { DefaultTrackSelector(itemView.context) }
        /**
         * Non-null only while a seen timer exists. initializeTimer will not build a second one
         * while this is set, and cancelTimer clears it.
         */
        private var countDownTimer: CountDownTimer? = null
        /**
         * Declared nullable but set to false in init. Every read goes through orFalse.
         */
        private var isDescriptionExpanded: Boolean? = null
        private var isDescriptionEllipsized: Boolean? = null

        /**
         * Null after releasePlayer. The attach listener treats null as the signal to rebuild the
         * player.
         */
        var exoPlayer: ExoPlayer? = null
        private val binding: FragmentVideoBinding
        /**
         * The current model. The like, favorite, share, follow and comment handlers change it in
         * place, so the same object in videoList sees those changes.
         */
        var video: NorlariaVideoModel? = null
        private val context: Context

        init {
            binding = FragmentVideoBinding.bind(itemView)
            context = itemView.context
            isDescriptionExpanded = false
            isDescriptionEllipsized = false
            // Ties the player to window attachment. When a recycled or scrolled-back row is
            // attached with no player, a player is rebuilt for the last bound video and playback
            // starts. Detaching always releases the player and the timer, so a row that is off
            // screen holds no decoder.
            itemView.addOnAttachStateChangeListener(object :
                View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    if (exoPlayer == null) {
                        // An unbound holder has no model, so the URL is empty here.
                        initializePlayer(video?.urlVideoDash.orEmpty())
                        this@VideoViewHolder.playVideo()
                    }
                }

                override fun onViewDetachedFromWindow(view: View) {
                    this@VideoViewHolder.releasePlayer()
                }
            })
        }

        fun bindView(videoModel: NorlariaVideoModel) {
            // video must be set first, because the player, the click handlers and the timer all
            // read it.
            video = videoModel
            initializePlayer(videoUrl = videoModel.urlVideoDash.orEmpty())
            onModelListener?.invoke(videoModel)
            // This must follow initializePlayer, because it hands the view model the player
            // created just above.
            onSetExoPlayerInViewModel?.invoke(exoPlayer)
            setUpVideoModel(norlariaVideoModel = videoModel)

            // After the views are set up, the id of each bound video goes to onExcludeVideoById.
            video?.let { video ->
                onExcludeVideoById?.invoke(video.id)
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                video?.let { video ->
                    if (video.wasSeen) {
                    }
                }
            }
        }

        /**
         * Builds a player from the holder's lazy parts and loops the single item with
         * REPEAT_MODE_ONE. It attaches the player to the PlayerView with fill scaling. prepare
         * starts buffering; the first row plays at once, other rows when playVideo or the attach
         * listener starts them. The holder registers as listener so the ready state can start the
         * seen timer.
         */
        private fun initializePlayer(videoUrl: String) {
            releasePlayer()
            exoPlayer = ExoPlayer.Builder(context, DefaultRenderersFactory(context))
                .setMediaSourceFactory(mediaSourceFactory)
                .setLoadControl(loadControl)
                .setTrackSelector(trackSelector)
                .build()
                .apply { repeatMode = Player.REPEAT_MODE_ONE }
            binding.playerView.player = exoPlayer
            binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL

            val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))

            exoPlayer?.setMediaItem(mediaItem)
            exoPlayer?.prepare()
            exoPlayer?.addListener(this)
            // Only the row at adapter position 0 starts on its own.
            if (absoluteAdapterPosition == 0) {
                playVideo()
            }
        }

        private fun setUpVideoModel(norlariaVideoModel: NorlariaVideoModel) {
            // A recycled row may still show the last model's campaign button or date, so both are
            // reset before this model decides what to show.
            binding.advertisingButton.gone()
            binding.tvDate.text = ""
            // Touches on the video surface go to the gesture detector. A single tap toggles
            // playback and a double tap likes the video. Returning true consumes every event.
            val gestureDetectorCompat = GestureDetectorCompat(context, listener)
            binding.playerView.videoSurfaceView?.setOnTouchListener { view, event ->
                gestureDetectorCompat.onTouchEvent(event)
                true
            }
            viewLikeVideo(norlariaVideoModel.isLikedByMe)
            binding.ibLike.setOnClickListener {
                // isLogged is read at tap time; users who are not logged in are sent to the login
                // screen instead.
                if (isLogged) likeVideo() else goToAuth()
            }
            binding.ibComment.setOnClickListener {
                onClickGoToComments?.invoke(norlariaVideoModel)
            }
            binding.ibShare.setOnClickListener {
                if (isLogged) shareVideo() else goToAuth()
            }
            viewCountLikes(norlariaVideoModel)
            binding.tvComments.text = norlariaVideoModel.countCommentsFormat
            viewCountShare(norlariaVideoModel)

            // The avatar loads asynchronously through Coil, cropped to a circle, with a
            // placeholder shown until the image arrives. When there is no image URL, no request is
            // made.
            norlariaVideoModel.user?.imageProfile?.let { imageProfile ->
                binding.ivUserVideo.let { imageView ->
                    Coil.imageLoader(imageView.context).enqueue(
                        ImageRequest.Builder(imageView.context)
                            .data(imageProfile)
                            .target(imageView)
                            .apply {
                                transformations(CircleCropTransformation())
                                placeholder(R.drawable.ic_placeholder)
                            }.build()
                    )
                }
            }


            binding.tvUsername.text = norlariaVideoModel.user?.username
            binding.tvDescriptionAndTags.text = norlariaVideoModel.description

            binding.tvDescriptionAndTags.setOnClick {
                this@VideoViewHolder.toggleExpandDescription()
            }
            // Starts this row collapsed, then sets isDescriptionEllipsized once the view has a
            // layout, by checking whether the collapsed text needs more lines or is ellipsized.
            binding.tvDescriptionAndTags.maxLines = MAX_LINES_DESCRIPTION_COLLAPSED
            isDescriptionExpanded = false
            isDescriptionEllipsized = false
            binding.tvDescriptionAndTags.post {
                val layout = binding.tvDescriptionAndTags.layout
                val lines = layout?.lineCount ?: 0
                isDescriptionEllipsized = lines > MAX_LINES_DESCRIPTION_COLLAPSED ||
                    (lines > 0 && (layout?.getEllipsisCount(lines - 1) ?: 0) > 0)
                this@VideoViewHolder.updateExpandDescriptionToggleVisibility()
            }

            this@VideoViewHolder.updateExpandDescriptionToggleVisibility()
            binding.tvSeeMore.setOnClick {
                this@VideoViewHolder.toggleExpandDescription()
            }

            // Videos the user owns get no follow button.
            binding.ibFollowUser.isVisible = !norlariaVideoModel.owner
            viewFollowUser(norlariaVideoModel.following)
            binding.ibFollowUser.setOnClickListener {
                if (isLogged) followUser() else goToAuth()
            }
            binding.ibOptions.setOnClickListener {
                onClickGoToOptions?.invoke(norlariaVideoModel)
            }
            binding.ivUserVideo.setOnClickListener {
                onClickGoToProfileUser?.invoke(norlariaVideoModel)
            }

            binding.tvUsername.setOnClickListener {
                onClickGoToProfileUser?.invoke(norlariaVideoModel)
            }


            // Both flags are true when the slug is missing. So isCourseSlugEmpty being false
            // means a course slug is present.
            val isCourseSlugEmpty = norlariaVideoModel.advertisedCourseSlug.isNullOrBlank()
            val isSpecializationSlugEmpty =
                norlariaVideoModel.advertisedSpecializationSlug.isNullOrBlank()

            val advertiseAllCourses = norlariaVideoModel.advertiseAllCourses == true
            // Course-only campaign: a course slug, no specialization slug, and advertiseAllCourses
            // not true. The three campaign conditions cannot hold together, so at most one branch
            // runs. Any other combination leaves the button hidden by the reset at the top.
            if (!isCourseSlugEmpty && isSpecializationSlugEmpty && !advertiseAllCourses) {
                binding.advertisingButton.text =
                    context.getString(com.norlaria.video.R.string.video_advertising_a_course)

                // The slug is copied into a local, so the click handler uses the value from this
                // bind.
                val currentAdvertisedCourseSlug =
                    norlariaVideoModel.advertisedCourseSlug.orEmpty()

                binding.advertisingButton.setOnClickListener {
                    exoPlayer?.pause()
                    NavigationActivity.goToLandingCourse(context, currentAdvertisedCourseSlug)
                }

                //si entra aquí no entra en el siguiente método
                binding.advertisingButton.visible()
                binding.tvDate.gone()
            }

            // Specialization-only campaign: a specialization slug and no course slug, with
            // advertiseAllCourses not true. The tap pauses playback before opening the
            // specialization landing page.
            if (isCourseSlugEmpty && !isSpecializationSlugEmpty && !advertiseAllCourses) {
                binding.advertisingButton.text =
                    context.getString(com.norlaria.video.R.string.video_advertising_a_specialization)

                val currentAdvertisedSpecializationSlug =
                    norlariaVideoModel.advertisedSpecializationSlug.orEmpty()

                binding.advertisingButton.setOnClickListener {
                    exoPlayer?.pause()
                    NavigationActivity.goToLandingSpecialization(
                        context,
                        currentAdvertisedSpecializationSlug
                    )
                }
                binding.advertisingButton.visible()
                binding.tvDate.gone()
            }

            // All-courses campaign: advertiseAllCourses is true and there is no specialization
            // slug. This branch also requires a course slug. The label is formatted with the
            // username, and the tap pauses playback and then calls the profile callback.
            if (!isCourseSlugEmpty && isSpecializationSlugEmpty && advertiseAllCourses) {

                binding.advertisingButton.text = context.getString(
                    com.norlaria.video.R.string.video_advertising_all_my_courses,
                    norlariaVideoModel.user?.username
                )
                binding.advertisingButton.setOnClickListener {
                    exoPlayer?.pause()
                    onClickGoToProfileUser?.invoke(norlariaVideoModel)
                }
                binding.advertisingButton.visible()
                binding.tvDate.gone()
            }

            setUpFavorite(norlariaVideoModel)

            // A null isAdvertising counts as not an ad. An ad row hides the description and action
            // groups and shows only the call-to-action button. The label falls back to a fixed
            // default when adsKey is null, and the action callback gets empty strings for missing
            // fields.
            if (norlariaVideoModel.isAdvertising.orFalse()) {
                binding.descriptionGroup.gone()
                binding.actionsGroup.gone()
                binding.btnAdvertising.visible()
                binding.btnAdvertising.text = norlariaVideoModel.adsKey ?: "Ir al enlace"
                binding.tvDate.gone()
                // This fires on every bind of an ad row, before any user tap.
                onClickGoToAdViewed?.invoke(norlariaVideoModel.id)
                binding.btnAdvertising.setOnClick {
                    onClickGoToAdAction?.invoke(
                        norlariaVideoModel.id,
                        norlariaVideoModel.adsType.orEmpty(),
                        norlariaVideoModel.adsValue.orEmpty(),
                        norlariaVideoModel.adsKey.orEmpty()
                    )
                }
            } else {
                // Shows again the groups that an earlier ad bind on this recycled row may have
                // hidden.
                binding.descriptionGroup.visible()
                binding.actionsGroup.visible()
                binding.btnAdvertising.gone()
                binding.tvDate.visible()
            }
        }

        /**
         * Starts the seen timer whenever the player becomes ready while it is set to play. If a
         * timer already exists it is kept, and calling start on it restarts its countdown.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            if (playbackState == Player.STATE_READY && playWhenReady) {
                startTimer()
                // Feeds the points progress bar of the host with this player.
                exoPlayer?.let { player ->
                    video?.let { video ->
                        videoPlaybackListener.onVideoDurationReady(player.duration, video.id.toString())
                        onsetupProgress(player.duration, video)
                        updateProgres(player.duration, video, player)
                    }
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Manejar cambios en el estado de reproducción si es necesario
        }

        /**
         * Creates at most one timer. The length comes from the caller, and isLogged is captured
         * here. Each one-second tick checks the remaining time. Once 3000 ms or less remain, the
         * model is marked seen, reported once, and the timer is cancelled. For example, a duration
         * of 15000 and a position of 12500 leave 2500. When logged in, the video id is also passed
         * as a string to the playback listener.
         */
        private fun initializeTimer(contentDuration: Long, isLogged: Boolean) {
            if (countDownTimer != null) return
            countDownTimer =
                object : CountDownTimer(contentDuration, COUNT_DOWN_INTERVAL_MILLIS) {
                    override fun onTick(tick: Long) {
                        val duration = exoPlayer?.duration.orZero()
                        val timeDifference = // tiempo restante- el tiempo antes del final
                            duration - exoPlayer?.currentPosition.orZero()
                        if (duration > 0 && timeDifference <= TIME_BEFORE_TO_CHECK_VIDEO_SEEN) {
                            // The reported value is the playback position converted by toSeconds.
                            val progressSeconds = exoPlayer?.currentPosition.toSeconds()
                            video?.let { video ->
                                video.wasSeen = true
                                if (isLogged) {
                                    onSendVideoViewed?.invoke(video, true, progressSeconds)
                                    videoPlaybackListener.onVideoPlaybackFinished(
                                        this@VideoViewHolder.video?.id.toString()
                                    )
                                } else {
                                    onSendVideoViewedNotLogged?.invoke(video)
                                }
                                cancelTimer()
                            }
                        }
                    }

                    override fun onFinish() {
                        // When the countdown runs out, the timer is dropped so a later ready state
                        // can build a new one.
                        cancelTimer()
                    }
                }
        }

        private fun startTimer() {
            // The first call decides the timer's length, because initializeTimer keeps an existing
            // timer. The duration counts as 0 when there is no player.
            initializeTimer(exoPlayer?.duration.orZero(), isLogged)
            countDownTimer?.start()
        }

        fun cancelTimer() {
            countDownTimer?.cancel()
            // Setting the field to null is what allows initializeTimer to build a new timer later;
            // cancel alone would leave its early return in place.
            countDownTimer = null
        }

        /**
         * Stops and releases the player, then clears both references so the attach listener sees
         * null and rebuilds. The timer is cancelled too, because its ticks read this player.
         */
        fun releasePlayer() {
            exoPlayer?.stop()
            exoPlayer?.release()
            exoPlayer = null
            binding.playerView.player = null
            cancelTimer()
        }

        fun isPlaying() = exoPlayer?.isPlaying == true

        /**
         * Hides the play icon and starts the timer right away. A later ready state may also call
         * startTimer; see the note there about how the timer's length is fixed.
         */
        fun playVideo() {
            binding.ivPlay.gone()
            exoPlayer?.play()
            startTimer()
        }

        /**
         * Pausing cancels and drops the timer, so resuming builds a new one from the player's full
         * duration.
         */
        fun pauseVideo() {
            binding.ivPlay.visible()
            exoPlayer?.pause()
            cancelTimer()
        }

        internal fun playOrPause() {
            // Checks the player held by the PlayerView; initializePlayer sets it to the same
            // object as exoPlayer.
            if (binding.playerView.player?.isPlaying == true) {
                pauseVideo()
            } else {
                playVideo()
            }
        }

        fun viewFollowUser(following: Boolean) {
            binding.ibFollowUser.setImageResource(
                if (following) {
                    R.drawable.ic_following
                } else {
                    R.drawable.ic_follow_2
                }
            )
        }

        private fun followUser() {
            video?.let { currentVideo ->
                currentVideo.following = currentVideo.following.not()
                viewFollowUser(currentVideo.following)
                if (isLogged) {
                    onClickGoToFollow?.invoke(currentVideo)
                } else {
                    goToAuth()
                }
            }
        }

        /**
         * Does nothing unless the description was found ellipsized at bind. An expanded
         * description goes back to 2 lines, and a collapsed one goes to 50 lines. The flag then
         * flips, and See more is hidden while the text is expanded.
         */
        internal fun toggleExpandDescription() {
            if (!isDescriptionEllipsized.orFalse()) return

            binding.tvDescriptionAndTags.maxLines =
                if (isDescriptionExpanded.orFalse()) MAX_LINES_DESCRIPTION_COLLAPSED else MAX_LINES_WRAP_CONTENT
            isDescriptionExpanded = isDescriptionExpanded.orFalse().not()
            updateExpandDescriptionToggleVisibility()
        }

        private fun updateExpandDescriptionToggleVisibility() {
            // See more shows only when the description is ellipsized and not expanded.
            binding.tvSeeMore.isVisible =
                isDescriptionEllipsized.orFalse() && !isDescriptionExpanded.orFalse()
        }

        //Likes
        private fun viewCountLikes(model: NorlariaVideoModel) {
            binding.tvLikes.text = model.countLikeFormat
        }

        private fun viewCountShare(model: NorlariaVideoModel) {
            binding.tvShares.text = model.countSharesFormat
        }

        private fun viewLikeVideo(like: Boolean) {
            if (like) {
                binding.ibLike.setImageDrawable(
                    itemView.context.getDrawableCompat(
                        R.drawable.ic_like_on
                    )
                )
            } else {
                binding.ibLike.setImageDrawable(
                    itemView.context.getDrawableCompat(
                        R.drawable.ic_like_off
                    )
                )
            }
        }

        internal fun likeVideo() {
            // Optimistic update: isLikedByMe is flipped first, because getNewCountByClickLike
            // reads the new state to pick +1 or -1. For example, 41 likes and not yet liked
            // becomes liked with 42. The changed model then goes to onClickLikeVideo.
            video?.let { videoModel ->
                videoModel.isLikedByMe = videoModel.isLikedByMe.not()
                videoModel.countLikes = getNewCountByClickLike()
                videoModel.countLikeFormat = videoModel.countLikes.getShortNumberCompact()
                viewLikeVideo(videoModel.isLikedByMe.orFalse())
                viewCountLikes(videoModel)
                onClickLikeVideo?.invoke(videoModel)
            }
        }

        //Compartir
        private fun shareVideo() {
            // The share count rises and the label updates before the callback runs and the dynamic
            // link is built.
            video?.let { video ->
                video.countShares += 1
                video.countSharesFormat = video.countShares.getShortNumberCompact()
                viewCountShare(video)
                onClickShareVideo?.invoke(video)
                BuilderDynamicLink.createLink(itemView.context, video)
            }
        }

        /**
         * Reads the like state after it has been flipped: +1 when the video is now liked, -1 when
         * it is now unliked or no model is bound. With no model the base count is 0, so the result
         * is -1.
         */
        private fun getNewCountByClickLike(): Int {
            val factor = video?.let {
                if (it.isLikedByMe) {
                    1
                } else {
                    -1
                }
            } ?: -1
            return (video?.countLikes ?: 0) + factor
        }

        private fun setUpFavorite(model: NorlariaVideoModel) {
            viewMyFavoriteVideo(model.isMyFavorite)
            viewCountFavorite(model)
            binding.ibFavorite.setOnClickListener {
                // isLogged is read at tap time; users who are not logged in go to the login
                // screen.
                if (isLogged) favoriteVideo() else goToAuth()
            }
        }

        private fun favoriteVideo() {
            // Same optimistic pattern as likeVideo: the favorite flag is flipped first, and the
            // count is then worked out from the new state.
            video?.let { videoModel ->
                videoModel.isMyFavorite = !videoModel.isMyFavorite
                videoModel.countFavorites = getNewCountByClickFavorite()
                videoModel.countFavoritesFormat =
                    videoModel.countFavorites.getShortNumberCompact()
                viewMyFavoriteVideo(video?.isMyFavorite.orFalse())
                viewCountFavorite(videoModel)

                onClickFavoriteVideo?.invoke(videoModel)
            }
        }

        private fun getNewCountByClickFavorite(): Int {
            val factor = video?.let {
                if (it.isMyFavorite) {
                    1
                } else {
                    -1
                }
            } ?: -1
            // orZero turns a missing model or count into 0 as the base.
            return video?.countFavorites.orZero() + factor
        }

        private fun viewCountFavorite(model: NorlariaVideoModel) {
            binding.tvFavorite.text = model.countFavoritesFormat
        }

        private fun viewMyFavoriteVideo(isMyFavorite: Boolean) {
            val activity = itemView.context
            if (isMyFavorite) {
                binding.ibFavorite.setImageDrawable(
                    activity.getDrawableCompat(
                        R.drawable.ic_favorite_full
                    )
                )
            } else {
                binding.ibFavorite.setImageDrawable(
                    activity.getDrawableCompat(
                        R.drawable.ic_favorite
                    )
                )
            }
        }

        internal fun goToAuth() {
            // Opens the login screen; every action that needs a session falls back to this.
            NavigationActivity.goToAuthActivity(itemView.context)
        }

        /**
         * onSingleTapConfirmed waits until a double tap is ruled out, so a double tap only likes
         * the video and does not also toggle playback.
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

        fun performFavoriteClick() {
            // Lets outside code run the favorite flow, including the login check, through the
            // button's own listener.
            this.binding.ibFavorite.performClick()
        }

        fun updateVideoModel(model: NorlariaVideoModel) {
            // Swaps the model without touching the views or the player. The views show the new
            // model only after the next bind.
            this.video = model
        }

        /**
         * Reports how much of the current video was watched. A position from 2000 ms up to 3000 ms
         * before the end is reported as partial (false). A position in the last 3000 ms is
         * reported as complete (true) and marks the model seen. With a duration of 20000, rangeEnd
         * is 17000, so 9000 is partial, 18500 is complete, and anything under 2000 reports
         * nothing. Exactly 17000 matches both ranges.
         */
        fun wasSeenVideo() {
            video?.let { videoModel ->
                val defaultCompletionValue = exoPlayer?.duration.orZero()
                val currentPosition = exoPlayer?.currentPosition.orZero()
                val rangeStart = TIME_START_TO_CHECK_VIDEO_SEEN
                val rangeEnd = defaultCompletionValue - TIME_BEFORE_TO_CHECK_VIDEO_SEEN

                if (currentPosition in rangeStart..rangeEnd) {
                    val progressSeconds = exoPlayer?.currentPosition.toSeconds()
                    if (isLogged) {
                        onSendVideoViewed?.invoke(
                            videoModel,
                            false,
                            progressSeconds
                        )
                    } else {
                        onSendVideoViewedNotLogged?.invoke(videoModel)
                    }
                }

                if (currentPosition in rangeEnd..defaultCompletionValue) {
                    videoModel.wasSeen = true
                    val progressSeconds = exoPlayer?.currentPosition.toSeconds()

                    if (isLogged) {
                        onSendVideoViewed?.invoke(
                            videoModel,
                            true,
                            progressSeconds
                        )
                    } else {
                        onSendVideoViewedNotLogged?.invoke(videoModel)
                    }
                }
            }
        }

        fun updateCountComments() {
            // A null count is treated as 0 before adding one, and the label is rewritten from the
            // new value.
            video?.let { videoModel ->
                videoModel.countComments = videoModel.countComments.orZero() + 1
            }

            binding.tvComments.text =
                video?.countComments?.getShortNumberCompact()
        }

        fun deleteCountComments() {
            // The count never goes below zero: the decrement and the label update run only when
            // the count is positive.
            if (video?.countComments.orZero() > 0) {
                video?.let { videoModel ->
                    videoModel.countComments = videoModel.countComments.orZero() - 1
                }
                binding.tvComments.text =
                    video?.countComments?.getShortNumberCompact()
            }
        }

        /**
         * scrollCount counts from zero, so index counts scrolls from 1. An ad is inserted when
         * index equals advertisingStart or is a multiple of a nonzero advertisingPeriod. With a
         * start of 3 and a period of 5, scrolls 3, 5, 10 and 15 get ads. The ad goes right after
         * lastPlayingPosition, or at 0 if that sum is negative, and the shared cursor then
         * advances. This method edits videoList only and sends no adapter notification.
         */
        fun addAdvertisingVideo(scrollCount: Int, lastPlayingPosition: Int) {
            val index = scrollCount + 1
            if (index == advertisingStart || (advertisingPeriod != 0 && index % advertisingPeriod == 0)) {
                if (advertisingPremiumList.isNotEmpty()) {
                    val advertisingVideo = advertisingPremiumList[advertisingVideoIndex]
                    val itemPositionInAdapter =
                        ((lastPlayingPosition + 1).takeIf { it >= 0 } ?: 0)
                    videoList.add(itemPositionInAdapter, advertisingVideo)
                    advertisingVideoIndex++
                    if (advertisingVideoIndex >= advertisingPremiumList.size) advertisingVideoIndex =
                        0
                }
            }
        }
    }

    // The times are in milliseconds, and the two line counts are maxLines values for the
    // description.
    companion object {
        private const val COUNT_DOWN_INTERVAL_MILLIS = 1000L
        private const val MAX_LINES_DESCRIPTION_COLLAPSED = 2
        private const val MAX_LINES_WRAP_CONTENT = 50
        private const val TIME_BEFORE_TO_CHECK_VIDEO_SEEN = 3000L
        private const val TIME_START_TO_CHECK_VIDEO_SEEN = 2000L
    }
}
