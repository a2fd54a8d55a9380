/*
 * Shows a vertically paged, full-screen list of videos passed in through the intent, and plays
 * only the item at currentVisiblePosition. setupView reads the extras, attaches a PagerSnapHelper
 * and the lazily built adapter, and adds a scroll listener that hands playback from one view
 * holder to the next. User actions in the adapter become callbacks into VideoSocialViewModel, and
 * its LiveData results come back through the observers registered in setupObservers. Later actions
 * such as comments, options, follow results and lifecycle pause or resume all reach the playing
 * item by looking up the view holder at currentVisiblePosition, so that field must always match
 * the item being played.
 */
package com.norlaria.video.impl.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.persistence.models.ExcludedVideo
import com.norlaria.video.databinding.NanoVideoListActivityBinding
import com.norlaria.video.impl.ui.adapter.VideoDetailAdapter
import com.norlaria.video.impl.ui.dialogs.OptionsVideoBottomSheetDialog
import com.norlaria.video.impl.ui.fragments.CommentsBottomSheet
import com.norlaria.video.impl.viewmodel.VideoSocialViewModel
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.PointsProgressModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class NanoVideoListDetailActivity :
    BaseActivity<NanoVideoListActivityBinding>(NanoVideoListActivityBinding::inflate) {

    /**
     * Filled from the intent in setupView. The adapter copies it into its own mutable list when
     * first built, so assigning a new list here later does not reach the adapter.
     */
    private var videoList: List<NorlariaVideoModel> = arrayListOf()
    /**
     * The single video passed under VIDEO_KEY; follow results and the seen flag are written onto
     * this object.
     */
    private var model: NorlariaVideoModel? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Adapter position of the video that is playing; it starts at the VIDEO_POSITION_KEY extra and
     * only the scroll listener moves it.
     */
    private var currentVisiblePosition = 0
    /**
     * When true, a video being scrolled away from is not passed to wasSeenVideo.
     */
    private var isMyProfile = false
    private var isLogged = false
    private var fromSearch = false

    private val viewModel: VideoSocialViewModel by viewModel()

    /**
     * Built lazily so that it captures videoList and isLogged after setupView has read them from
     * the intent; touching it earlier would lock in the defaults of an empty list and a guest
     * user.
     */
    private val videoDetailAdapter by lazy {
        VideoDetailAdapter(
            videoList = videoList.toMutableList(),
            isLogged = isLogged,
            onSendVideoViewed = { video, isComplete, seconds ->
                viewModel.sendVideoViewed(
                    video = video,
                    completed = isComplete,
                    progress = seconds
                )
            },
            onSendVideoViewedNotLogged = { video ->
                viewModel.sendVideoViewedNotLogged(
                    video = video,
                    deviceId = deviceId
                )
            },
            onExcludeVideoById = { videoId ->
                viewModel.excludeVideoById(
                    id = videoId
                )
                if (!isLogged) {
                    // Only for guests is the excluded list reloaded, so that observeExcludedVideos
                    // can check how many videos have been hidden.
                    viewModel.getExcludedVideos()
                }
            },
            onSetExoPlayerInViewModel = { player ->
                viewModel.exoPlayer = player
            },
            onClickLikeVideo = { video ->
                viewModel.likeVideo(
                    video = video
                )
            },
            onClickShareVideo = { video ->
                viewModel.shareVideo(
                    video = video
                )
            },
            onClickFavoriteVideo = { video ->
                viewModel.favoriteVideo(
                    video = video
                )
            },
            onClickGoToProfileUser = {
                if (fromSearch) {
                    // When opened from search, the profile opens as a new screen whose follow
                    // result comes back to launcherProfileResultFollow; otherwise the tap simply
                    // goes back.
                    onClickGoToProfileUser(it)
                } else onBackPressedDispatcher.onBackPressed()
            },
            onClickGoToComments = { video ->
                if (isLogged) {
                    // Both comment callbacks look up the holder at currentVisiblePosition when
                    // they fire, so the count change lands on whichever video is playing at that
                    // moment.
                    val bottomSheet =
                        CommentsBottomSheet(video.id,
                            successComment = { _ ->
                                val holder =
                                    binding.nanoVideoDetailRecyclerView.findViewHolderForAdapterPosition(
                                        currentVisiblePosition
                                    )

                                // Update comment count for the video scrolled
                                (holder as? VideoDetailAdapter.VideoViewHolder)?.updateCountComments()
                            },
                            deleteComment = { _ ->
                                val holder =
                                    binding.nanoVideoDetailRecyclerView.findViewHolderForAdapterPosition(
                                        currentVisiblePosition
                                    )
                                (holder as? VideoDetailAdapter.VideoViewHolder)?.deleteCountComments()
                            })
                    bottomSheet.show(supportFragmentManager, CommentsBottomSheet.TAG)
                } else {
                    goToAuth()
                }
            }, onClickGoToOptions = { item ->
                if (isLogged) {
                    // The dialog's callback replays a favourite tap on the playing holder instead
                    // of calling the view model directly, so the holder updates its own state.
                    val dialog = OptionsVideoBottomSheetDialog.newInstance(item) {
                        val holder =
                            binding.nanoVideoDetailRecyclerView.findViewHolderForAdapterPosition(
                                currentVisiblePosition
                            )
                        (holder as? VideoDetailAdapter.VideoViewHolder)?.performFavoriteClick()
                    }
                    dialog.show(supportFragmentManager, dialog.tag)
                } else {
                    goToAuth()
                }
            }, onClickGoToFollow = { video ->
                val user = video.user
                viewModel.followUser(
                    idUser = user?.id.orZero(), follow = video.following
                )
            }, onClickClose = {
                finish()
            })
    }

    /**
     * Installation id used for guest view reports. It is read from private preferences, or created
     * as a random UUID on first use and saved with apply, so later launches reuse it. Being lazy,
     * it is computed only when a guest view is first reported.
     */
    private val deviceId: String by lazy {
        val sharedPreferences = getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE)

        // Attempt to retrieve an existing installation ID
        var installationId = sharedPreferences.getString("installation_id", null)

        // If no ID exists, generate a new one and save it
        if (installationId == null) {
            installationId = UUID.randomUUID().toString()

            // Save the ID in SharedPreferences for consistent access on future launches
            sharedPreferences.edit().putString("installation_id", installationId).apply()
        }
        installationId
    }

    /**
     * Each LiveData is observed with this activity as lifecycle owner, so the callbacks run only
     * while the activity is active and stop after it is destroyed.
     */
    override fun setupObservers() {
        viewModel.videoSeen.observe(this, ::observeUpdateVideo)
        viewModel.likeVideo.observe(this, ::observeLikeVideo)
        viewModel.sendVideoWatched.observe(this, ::observeVideoWatched)
        viewModel.sendVideoWatchedNotLogged.observe(this, ::observeVideoWatchedNotLogged)
        viewModel.getExcludedVideos.observe(this, ::observeExcludedVideos)
    }

    override fun setupView() {
        // If the extras are missing, the code falls back to an empty list, a null model, false
        // flags and position 0.
        videoList = intent?.extras?.getParcelableArrayList(VIDEO_LIST_KEY) ?: listOf()
        model = intent?.extras?.getParcelable(VIDEO_KEY)
        isLogged = intent?.extras?.getBoolean(IS_LOGGED_KEY).orFalse()
        isMyProfile = intent?.extras?.getBoolean(IS_MY_PROFILE_KEY).orFalse()
        fromSearch = intent?.extras?.getBoolean(FROM_SEARCH_KEY).orFalse()
        layoutManager = LinearLayoutManager(this@NanoVideoListDetailActivity)
        binding.nanoVideoDetailRecyclerView.layoutManager = layoutManager
        currentVisiblePosition = intent?.extras?.getInt(VIDEO_POSITION_KEY).orZero()
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.nanoVideoDetailRecyclerView)
        // Assigning the adapter here is what first builds the lazy adapter, which is why this
        // happens only after the extras above have been read.
        if (binding.nanoVideoDetailRecyclerView.adapter == null) {
            binding.nanoVideoDetailRecyclerView.adapter = videoDetailAdapter
        }
        // Hands playback over once a neighbour is completely on screen. Example: item 4 is playing
        // and the user scrolls so item 5 fills the screen. dy is greater than 0 and the last
        // completely visible position is 5, so holder 4 is paused, rewound and has its timer
        // cancelled, and then holder 5 plays.
        binding.nanoVideoDetailRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Get the position of the currently visible item
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // These are the first and last completely visible positions, so a partly shown
                // neighbour is not counted and the switch waits until the snap settles.
                val firstCompletelyVisibleItemPosition =
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastCompletelyVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()

                if (dy > 0) { // Scrolling down
                    // If the current visible position is not the last position, play the next video
                    if (lastCompletelyVisibleItemPosition != RecyclerView.NO_POSITION &&
                        currentVisiblePosition != lastCompletelyVisibleItemPosition) {
                        (recyclerView.findViewHolderForAdapterPosition(
                            currentVisiblePosition
                        ) as? VideoDetailAdapter.VideoViewHolder)?.apply {
                            // The outgoing holder is rewound to 0 and its timer cancelled, so
                            // scrolling back to it starts it again from the beginning.
                            pauseVideo() // Pause the ExoPlayer
                            if (!isMyProfile) {
                                wasSeenVideo()
                            } // Verify if was seen to future request
                            exoPlayer?.seekTo(0)
                            cancelTimer()
                        }
                        // Update the current visible position
                        currentVisiblePosition = lastCompletelyVisibleItemPosition

                        // Play the video that became visible
                        val holder =
                            recyclerView.findViewHolderForAdapterPosition(currentVisiblePosition)
                        (holder as? VideoDetailAdapter.VideoViewHolder)?.playVideo()
                    }
                } else if (dy < 0) { // Scrolling up
                    // If the current visible position is not the first position, play the previous
                    // video
                    if (firstCompletelyVisibleItemPosition != RecyclerView.NO_POSITION &&
                        currentVisiblePosition != firstCompletelyVisibleItemPosition) {
                        (recyclerView.findViewHolderForAdapterPosition(
                            currentVisiblePosition
                        ) as? VideoDetailAdapter.VideoViewHolder)?.apply {
                            // This mirrors the downward case. With item 5 playing and item 4
                            // fully shown, the first completely visible position is 4, so holder 5
                            // is stopped and holder 4 plays. A dy of 0 changes nothing.
                            pauseVideo() // Pause the ExoPlayer
                            if (!isMyProfile) {
                                wasSeenVideo()
                            } // Verify if was seen to future request
                            exoPlayer?.seekTo(0)
                            cancelTimer()
                        }
                        // Update the current visible position
                        currentVisiblePosition = firstCompletelyVisibleItemPosition

                        // Play the video that became visible
                        val holder =
                            recyclerView.findViewHolderForAdapterPosition(currentVisiblePosition)

                        (holder as? VideoDetailAdapter.VideoViewHolder)?.playVideo()
                    }
                }
            }
        })

        // Jumps to the starting video without animation. Any onScrolled call that follows with dy
        // 0 switches nothing, and currentVisiblePosition already equals this target.
        binding.nanoVideoDetailRecyclerView.scrollToPosition(currentVisiblePosition)
    }

    private fun onClickGoToProfileUser(model: NorlariaVideoModel?) {
        val bundle = bundleOf(
            "idUser" to model?.user?.id, "isOtherProfile" to true, "isCloseIcon" to false
        )
        val intent = NavigationActivity.getProfileActivityIntent(this, bundle)
        // Launched for a result so that a follow change made on the profile comes back to
        // launcherProfileResultFollow.
        launcherProfileResultFollow.launch(intent)
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started. If the follow extra is missing, it reads as false.
     */
    private val launcherProfileResultFollow =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val updatedFollow = data?.getBooleanExtra("ARG_RESULT_DATA_FOLLOW", false).orFalse()
                // The flag is stored on the intent's model and shown on the holder at
                // currentVisiblePosition.
                model?.following = updatedFollow
                val holder =
                    binding.nanoVideoDetailRecyclerView.findViewHolderForAdapterPosition(
                        currentVisiblePosition
                    )
                (holder as? VideoDetailAdapter.VideoViewHolder)?.viewFollowUser(updatedFollow)
            }
        }

    private fun goToAuth() {
        NavigationActivity.goToAuthActivity(this)
    }

    override fun onResume() {
        super.onResume()
        // Resume playing the video when the activity is resumed
        val holder =
            binding.nanoVideoDetailRecyclerView.findViewHolderForAdapterPosition(
                currentVisiblePosition
            )
        val currentHolder = (holder as? VideoDetailAdapter.VideoViewHolder)
        // playVideo runs only when the holder is not already playing. On the first resume the
        // holder may not be laid out yet, in which case the lookup returns null and nothing
        // happens.
        if (!currentHolder?.isPlaying().orFalse()) {
            currentHolder?.playVideo()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause the video when the activity is paused
        val holder =
            binding.nanoVideoDetailRecyclerView.findViewHolderForAdapterPosition(
                currentVisiblePosition
            )
        (holder as? VideoDetailAdapter.VideoViewHolder)?.pauseVideo()
    }

    override fun onStop() {
        super.onStop()
        // Pause the video when the activity is stopped
        val holder =
            binding.nanoVideoDetailRecyclerView.findViewHolderForAdapterPosition(
                currentVisiblePosition
            )
        (holder as? VideoDetailAdapter.VideoViewHolder)?.pauseVideo()
    }

    /**
     * Only the holder at currentVisiblePosition is told to release its player, and only if
     * findViewHolderForAdapterPosition still finds it.
     */
    override fun onDestroy() {
        super.onDestroy()
        val holder =
            binding.nanoVideoDetailRecyclerView.findViewHolderForAdapterPosition(
                currentVisiblePosition
            )
        (holder as? VideoDetailAdapter.VideoViewHolder)?.releasePlayer()
    }

    /**
     * Copies the seen flag from the view model's result onto the intent's model and rebinds the
     * holder showing that video with the result. A null result or a null model does nothing.
     */
    private fun observeUpdateVideo(modelFromViewmodel: NorlariaVideoModel?) {
        if (modelFromViewmodel != null) {
            model?.let {
                it.wasSeen = modelFromViewmodel.wasSeen
                val holder =
                    binding.nanoVideoDetailRecyclerView.findViewHolderForAdapterPosition(
                        videoList.indexOfFirst { video -> video.id == modelFromViewmodel.id }
                    )
                (holder as? VideoDetailAdapter.VideoViewHolder)?.updateVideoModel(modelFromViewmodel)
            }
        }
    }

    private fun observeLikeVideo(result: ResultViewState<PointsProgressModel>?) {
        val isSuccess = result is ResultViewState.Success
    }

    private fun observeVideoWatched(result: ResultViewState<Pair<Int, PointsProgressModel?>?>) {
        val isSuccess = result is ResultViewState.Success
    }

    private fun observeVideoWatchedNotLogged(result: ResultViewState<Unit?>) {
        val isSuccess = result is ResultViewState.Success
    }

    /**
     * Counts distinct excluded ids, and at 100 or more sends the user to sign in. Example: 102
     * entries with 3 repeated ids give 99 distinct ids, so nothing happens; a null list counts as
     * 0.
     */
    private fun observeExcludedVideos(list: List<ExcludedVideo>?) {
        val listIds = list?.map { it.id }?.distinct()
        if (listIds?.size.orZero() >= 100) {
            goToAuth()
        }
    }

    /**
     * Keys under which setupView reads the extras of the launching intent.
     */
    companion object {
        const val VIDEO_LIST_KEY = "VIDEO_LIST_KEY"
        const val VIDEO_KEY = "VIDEO_KEY"
        const val VIDEO_POSITION_KEY = "VIDEO_POSITION_KEY"
        const val IS_MY_PROFILE_KEY = "IS_MY_PROFILE_KEY"
        const val IS_LOGGED_KEY = "IS_LOGGED_KEY"
        const val FROM_SEARCH_KEY = "FROM_SEARCH_KEY"
    }
}
