/*
 * Runs a vertically paged video feed: a RecyclerView snaps one video per page, plays the page in
 * view and pauses and rewinds the one it leaves. Feed data arrives through LiveData observers on
 * two view models. Those observers fill the adapter, set the login and subscription flags and
 * update the points header, and they can insert a video requested by a push or link. Playback
 * callbacks from the adapter drive the progress bar and record watched videos in a local
 * preferences file. Activity-result launchers handle permissions, recording, gallery picks,
 * interests and profile follow results. currentVisiblePosition is shared by almost every method,
 * and it is the only record of which adapter row is active.
 */
package com.norlaria.community.impl.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.dialogs.AlertDialogFragment
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.invisible
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.setOnClick
import com.norlaria.base.ui.extensions.show
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.community.databinding.FragmentCommunityBinding
import com.norlaria.community.impl.ui.VideoIdSingleton
import com.norlaria.community.impl.ui.adapters.VideoAdapter
import com.norlaria.community.impl.ui.adapters.VideoPlaybackListener
import com.norlaria.community.impl.ui.dialogs.UploadVideoChooserBottomSheetDialog
import com.norlaria.community.impl.ui.dialogs.UploadVideoInstructionsBottomSheetDialog
import com.norlaria.community.impl.viewmodel.FeedCommunityViewModel
import com.norlaria.community.impl.viewmodel.model.CommunityModel
import com.norlaria.community.impl.viewmodel.model.CommunityRefreshModel
import com.norlaria.persistence.models.ExcludedVideo
import com.norlaria.session.impl.repository.entities.UserEntity
import com.norlaria.video.impl.ui.activities.NanoVideoDetailActivity
import com.norlaria.video.impl.viewmodel.VideoSocialViewModel
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.PointsProgressModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

/**
 * The three optional callbacks are invoked by the ad redirection handler; profile navigation from a
 * row goes through onClickGoToProfileUser instead. The fragment also serves as the adapter's
 * VideoPlaybackListener, so playback events from the rows come back here.
 */
class CommunityFragment(
    internal val onClickGoToRanking: (() -> Unit)? = null,
    internal val onClickGoToFullPass: (() -> Unit)? = null,
    internal val onClickGoToProfileUser: ((Long) -> Unit)? = null,
) :
    BaseFragment<FragmentCommunityBinding>(), VideoPlaybackListener {

    /**
     * The handler is bound to the main looper, so the runnable it posts can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The runnable reschedules itself only while currentPlayer is playing, so the loop ends on its
     * own after the first tick where playback has stopped or no player is set.
     */
    private val updateProgressRunnable = object : Runnable {
        override fun run() {
            // A null player compares as not true, so the loop stops without touching the progress
            // bar.
            if (currentPlayer?.isPlaying == true) {
                binding.progressBar.progress =
                    currentPlayer?.currentPosition?.toInt().orZero()
                handler.postDelayed(this, 100) // Actualizar cada 100ms
            }
        }
    }

    /**
     * This field is read by the progress runnable; the adapter's updateProgres callback sets it.
     */
    internal var currentPlayer: ExoPlayer? = null

    // Resolved on each access so the preferences are available once the fragment is attached
    private val sharedPreferences: SharedPreferences?
        get() = context?.getSharedPreferences("videos_seen", Context.MODE_PRIVATE)

    /**
     * Records the video id as a key set to true in the "videos_seen" file; if the fragment is not
     * attached, the call does nothing.
     */
    private fun markVideoAsSeen(videoId: String) {
        sharedPreferences?.edit()?.putBoolean(videoId, true)?.apply()
    }

    /**
     * Returns false for an id that was never marked, and also when no context is available.
     */
    private fun isVideoSeen(videoId: String): Boolean {
        return sharedPreferences?.getBoolean(videoId, false) ?: false
    }

    /**
     * Starts the progress loop at once rather than after the first 100 ms delay.
     */
    internal fun updateProgressBar() {
        handler.post(updateProgressRunnable)
    }

    /**
     * The listener is told about visibility from onResume and onPause; it stays null until
     * setFragmentVisibilityListener is called.
     */
    private var fragmentListener: OnCommunityFragmentVisibilityListener? = null

    /**
     * This flag becomes true when a feed load or a load-more returns an empty list, and false when
     * a feed load returns videos. The scroll listener and observerGetVideo read it to decide
     * whether to show the "no news" layout.
     */
    var noMoreVideos: Boolean = false
    /**
     * The interests result resets this field to null; nothing in this class reads it.
     */
    private var nextOffSet: Int? = null

    /**
     * This flag is overwritten by each feed, refresh and load-more response, and it decides
     * between the logged and anonymous paths for uploads, interests and the points header.
     */
    internal var isLogged: Boolean = false
    /**
     * This flag is set once a video id from VideoIdSingleton is being fetched, and from then on it
     * keeps the "no news" layout hidden.
     */
    var showVideoByPush: Boolean = false
    /**
     * The flag comes from currentPlan in each feed or refresh response; when it is false, each
     * downward page change triggers an ad slot.
     */
    private var hasSubscription: Boolean = false

    /**
     * This field holds the video last passed to onClickThreeVideo; the profile follow result and
     * observeUpdateVideo write to it.
     */
    internal var model: NorlariaVideoModel? = null

    /**
     * The adapter is lazy, so it is built on first access in setupView. isLogged is read once at
     * that point (false before any response); setupFeed updates the adapter's flag later. Each
     * callback is one of the helper classes beside this fragment.
     */
    private val videoAdapter: VideoAdapter by lazy {
        VideoAdapter(
            videoList = arrayListOf(),
            isLogged = isLogged,
            onLoadMoreItems = onLoadMoreItemsAction,
            onSendVideoViewed = VideoViewedHandler(this),
            onSendVideoViewedNotLogged = VideoViewedNotLoggedHandler(this),
            onExcludeVideoById = ExcludeVideoHandler(this),
            onModelListener = StoreVideoModelHandler(this),
            onSetExoPlayerInViewModel = SetExoPlayerInViewModelHandler(this),
            onClickLikeVideo = LikeVideoHandler(this),
            onClickShareVideo = ShareVideoHandler(this),
            onClickFavoriteVideo = FavoriteVideoHandler(this),
            onClickGoToProfileUser = GoToProfileUserHandler(this),
            onClickGoToComments = GoToCommentsHandler(this),
            onClickGoToOptions = GoToOptionsHandler(this),
            onClickGoToFollow = FollowUserHandler(this),
            onClickGoToAdViewed = AdViewedHandler(this),
            onClickGoToAdAction = AdActionHandler(this),
            onsetupProgress = NoOpSetupProgressHandler,
            updateProgres = UpdateProgressHandler(this),
            videoPlaybackListener = this
        )

    }

    /**
     * This runs onLoadMoreItems when the adapter asks for more, and then clears the adapter's
     * loading flag immediately rather than waiting for the response. The lambda reads
     * onLoadMoreItems only when it is invoked, so declaring that property further down is fine.
     */
    private val onLoadMoreItemsAction: () -> Unit = {
        onLoadMoreItems()
        videoAdapter.setIsLoadingMore(false)
    }

    /**
     * The id is created lazily on first use and then cached for the fragment's lifetime.
     * requireContext() is called, so the first access must happen while the fragment is attached.
     */
    internal val deviceId: String by lazy {
        val sharedPreferences = requireContext().getSharedPreferences(
            "MyAppPreferences", Context.MODE_PRIVATE
        )
        // The same installation id is reused across launches because it is stored under
        // "installation_id" in "MyAppPreferences".
        var id = sharedPreferences.getString("installation_id", null)

        // A UUID is generated and written only on the first run, when no id is stored yet. Every
        // later read returns that stored value.
        if (id == null) {
            id = UUID.randomUUID().toString()
            sharedPreferences.edit().putString("installation_id", id).apply()
        }

        id
    }

    /**
     * Launchers are registered in property initializers because registerForActivityResult must be
     * called before the fragment is created.
     */
    private val launcherProfileResultFollow = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing extra or missing data both resolve to false, so an OK result without data
            // is treated as "not following".
            val isFollowing =
                result.data?.getBooleanExtra("ARG_RESULT_DATA_FOLLOW", false).orFalse()
            // The follow state is applied both to the remembered model and to the row at
            // currentVisiblePosition, if that row is currently bound.
            model?.following = isFollowing
            (binding.communityRecyclerView.findViewHolderForAdapterPosition(
                currentVisiblePosition.orZero()
            ) as? VideoAdapter.VideoViewHolder)?.viewFollowUser(isFollowing)
        }
    }

    /**
     * Load-more requests send the device id and the accumulated unseen list, the same inputs as
     * the first page.
     */
    private val onLoadMoreItems: () -> Unit = {
        viewModel.loadMoreItems(deviceId, unseenVideosList)
    }

    /**
     * An OK result from the interests screen shows the confirmation card, but it does not reload
     * the feed.
     */
    private val launcherCategories = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            nextOffSet = null
            showCardViewLikeToast()
        }
    }

    /**
     * This field holds the adapter row treated as active. It starts at 0 and changes on page
     * changes in the scroll listener and when a pushed video is inserted.
     */
    internal var currentVisiblePosition = 0

    /**
     * A picked gallery video and a recorded video (the next launcher) both go to the same upload
     * screen with the returned intent data.
     */
    private val galleryResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                NavigationActivity.goToUploadVideoActity(
                    context = requireContext(),
                    data = data,
                )
            }
        }
    }

    private val videoRecordResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                NavigationActivity.goToUploadVideoActity(
                    context = requireContext(),
                    data = data,
                )
            }
        }
    }

    /**
     * The chooser opens only if every requested permission is granted. An empty result map also
     * counts as granted, since all on an empty list returns true.
     */
    private val permReqLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { isGranted ->
            val isResultAllGranted = isGranted.map { it.value }.all { it }
            if (isResultAllGranted) {
                selectorFromGalleryOrRecord()
            }
        }

    /**
     * Every batch from a full feed load is appended here and never removed in this class, so the
     * list grows with each refresh. It is sent with every feed and load-more request.
     */
    internal val unseenVideosList = mutableListOf<NorlariaVideoModel>()

    /**
     * Assigned in setupView; any access before the view is set up throws.
     */
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * The counter starts at 1 and is incremented before each use, so the first downward page
     * change passes 2 to addAdvertisingVideo.
     */
    private var scrollCount = 1

    /**
     * Both view models come from Koin's fragment-scoped viewModel delegate.
     */
    internal val viewModel by viewModel<FeedCommunityViewModel>()
    internal val videoViewModel by viewModel<VideoSocialViewModel>()


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommunityBinding = FragmentCommunityBinding.inflate(
        inflater,
        container,
        false
    )

    /**
     * Every observer is bound to viewLifecycleOwner, so callbacks stop when the view is destroyed
     * and resume with a new view.
     */
    override fun setupObservers() {
        with(viewModel) {
            communityModel.observe(viewLifecycleOwner) { observerCommunityModel(it) }
            communityRefreshModel.observe(viewLifecycleOwner) { observerCommunityRefreshModel(it) }
            getMoreFeed.observe(viewLifecycleOwner) { observerMoreFeed(it) }
            followUser.observe(viewLifecycleOwner) { observerFollowUser(it) }
            getUser.observe(viewLifecycleOwner) { getUserObs(it) }
        }

        // These observers handle per-video actions: seen state, likes, watch reports, excluded
        // videos, pushed video fetches and bulk progress upload.
        with(videoViewModel) {
            videoSeen.observe(viewLifecycleOwner) {
                observeUpdateVideo(it)
            }
            likeVideo.observe(viewLifecycleOwner) {
                observeLikeVideo(it)
            }
            sendVideoWatched.observe(viewLifecycleOwner) {
                observeVideoWatched(it)
            }
            sendVideoWatchedNotLogged.observe(viewLifecycleOwner) {
                observeVideoWatchedNotLogged(it)
            }
            // The excluded-video list is checked against the sign-in threshold in
            // observeExcludedVideos.
            getExcludedVideos.observe(viewLifecycleOwner) { excludedVideos ->
                observeExcludedVideos(excludedVideos)
            }

            getVideo.observe(viewLifecycleOwner) {
                observerGetVideo(it)
            }

            // A method reference is passed instead of a lambda; it behaves the same.
            sendVideosBulkProgress.observe(viewLifecycleOwner, ::observerSendVideosBulkProgress)
        }
    }

    /**
     * Setup runs in this order: attach the adapter, request the profile, add snapping and the
     * scroll listener, wire the buttons, then load the feed only if the adapter is empty.
     */
    override fun setupView() = with(binding) {

        // The layout manager is vertical by default, and PagerSnapHelper turns it into
        // one-video-per-page scrolling.
        layoutManager = LinearLayoutManager(requireContext())
        communityRecyclerView.layoutManager = layoutManager
        communityRecyclerView.adapter = videoAdapter

        // The profile response is handled by getUserObs.
        viewModel.getUserProfile()

        // Uso de PagerSnapHelper para mantener el comportamiento de página
        PagerSnapHelper().attachToRecyclerView(communityRecyclerView)

        // Each scroll event decides whether the active page changed. Scrolling down takes the last
        // completely visible row as the new page, and scrolling up takes the first. For example,
        // with page 3 active, a downward scroll that shows row 4 whole pauses and rewinds row 3,
        // plays row 4 and sets currentVisiblePosition to 4.
        communityRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast is safe here because setupView sets this recycler's layout manager to a
                // LinearLayoutManager.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()

                // Solo actúa si hay un desplazamiento vertical
                if (dy > 0) {
                    // Si es un scroll hacia abajo
                    if (lastVisibleItem != RecyclerView.NO_POSITION && currentVisiblePosition != lastVisibleItem) {
                        // Detener el video del último elemento visible anterior
                        (recyclerView.findViewHolderForAdapterPosition(currentVisiblePosition) as? VideoAdapter.VideoViewHolder)?.apply {
                            // The video being left is marked as watched, and its player is reset
                            // to the start, so returning to it plays from 0.
                            pauseVideo()
                            wasSeenVideo()
                            exoPlayer?.seekTo(0)
                        }
                        // Actualizar el índice de la posición actual y comenzar a reproducir el video correspondiente
                        currentVisiblePosition = lastVisibleItem

                        // If the new row is not bound yet, the lookup returns null and every step
                        // below that uses the holder is skipped.
                        val viewHolderCurrentVideo =
                            recyclerView.findViewHolderForAdapterPosition(currentVisiblePosition) as? VideoAdapter.VideoViewHolder
                        viewHolderCurrentVideo?.playVideo()

                        // The seen flag is reloaded from preferences, so a video finished earlier
                        // keeps its "seen" state even in a fresh holder.
                        viewHolderCurrentVideo?.video?.wasSeen = isVideoSeen(
                            videoAdapter.videoList[currentVisiblePosition].id.toString()
                        )

                        // The adapter decides whether this index is close enough to the end to
                        // request the next page.
                        videoAdapter.loadMoreVideos(lastVisibleItem)

                        // Only users without a subscription advance the ad counter. Scrolling up
                        // never advances it.
                        if (hasSubscription.not()) {
                            scrollCount += 1
                            viewHolderCurrentVideo?.addAdvertisingVideo(scrollCount, currentVisiblePosition)
                        }

                        // The "no news" layout appears only on the last row after an empty page,
                        // and never after a pushed video was shown.
                        if (lastVisibleItem == linearLayoutManager.itemCount - 1 && noMoreVideos) {
                            if (showVideoByPush.not()) {
                                noNewsLayout.visible()
                            }
                        } else {
                            // Any other downward page change hides the layout again.
                            noNewsLayout.gone()
                        }
                    }
                } else if (dy < 0) {
                    // Si es un scroll hacia arriba
                    if (firstVisibleItem != RecyclerView.NO_POSITION && currentVisiblePosition != firstVisibleItem) {
                        // Detener el video del último elemento visible anterior
                        (recyclerView.findViewHolderForAdapterPosition(currentVisiblePosition) as? VideoAdapter.VideoViewHolder)?.apply {
                            // The upward branch mirrors the downward one, but it does not refresh
                            // the seen flag, request more items or insert ads.
                            pauseVideo()
                            wasSeenVideo()
                            exoPlayer?.seekTo(0)
                        }
                        // Actualizar el índice de la posición actual y comenzar a reproducir el video correspondiente
                        currentVisiblePosition = firstVisibleItem

                        (recyclerView.findViewHolderForAdapterPosition(currentVisiblePosition) as? VideoAdapter.VideoViewHolder)?.apply {
                            playVideo()
                        }
                    }
                }
            }
        })

        // The adapter was already assigned above, so this check passes only if something cleared
        // it in between.
        if (communityRecyclerView.adapter == null) {
            communityRecyclerView.adapter = videoAdapter
        }

        // The current video is paused first, so it does not play behind the instructions sheet.
        ibAddVideo.setOnClick {
            pauseCurrentVideo()
            showBottomSheetUploadInstructions()
        }

        ibSearch.setOnClick {
            findNavController().popBackStack()
        }

        // The interests screen launched depends on the login flag held at the moment of the tap.
        ibInterests.setOnClick {
            launcherCategories.launch(
                if (isLogged) {
                    NavigationActivity.getConfigInterestsLoggedActivity(
                        requireContext()
                    )
                } else {
                    NavigationActivity.getConfigInterestsActivity(
                        requireContext()
                    )
                }
            )
        }

        // The "not logged" coin text and the coin group both open the auth screen.
        tvCoinNoLogged.setOnClick {
            goToAwardsByCoin()
        }

        coinGroup.setOnClick {
            goToAwardsByCoin()
        }

        // Pull-to-refresh always reloads, unlike the empty-adapter check at the end of setup. The
        // spinner is stopped when the feed result arrives.
        swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }

        // Returning to an existing view with a filled adapter does not trigger a reload.
        getCommunityModel()
    }

    /**
     * The card fades in over 500 ms. The fade-out starts 2000 ms after the set begins and runs for
     * 500 ms, so the card is fully faded by about 2500 ms.
     */
    private fun showCardViewLikeToast() {
        val fadeInAnimation = AlphaAnimation(0f, 1.0f)
        fadeInAnimation.duration = 500

        // The 2000 ms start offset keeps the card visible between the two fades.
        val fadeOutAnimation = AlphaAnimation(1.0f, 0f)
        fadeOutAnimation.duration = 500
        fadeOutAnimation.startOffset = 2000


        // The listener is attached to the fade-out child. When that child reports its end, the card
        // is set to gone.
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(p0: Animation?) {}
            override fun onAnimationEnd(p0: Animation?) {
                binding.saveInterestsCardView.gone()
            }

            override fun onAnimationRepeat(p0: Animation?) {}

        })
        // Passing true makes both children share the set's interpolator.
        val animation = AnimationSet(true)
        animation.addAnimation(fadeInAnimation)
        animation.addAnimation(fadeOutAnimation)
        binding.saveInterestsCardView.startAnimation(animation)
        // Visibility is set after the animation starts, so the card is visible for the fade-in.
        binding.saveInterestsCardView.visibility = View.VISIBLE
    }

    /**
     * The sheet's upload action records only for logged users and sends everyone else to sign-in.
     * Its open action shows one random id from the list it supplies.
     */
    private fun showBottomSheetUploadInstructions() {
        val bottomSheetDialogFragment = UploadVideoInstructionsBottomSheetDialog.newInstance(
            uploadNoticeButtonListener = {
                if (isLogged) {
                    startCameraRecord()
                } else {
                    goToAuth()
                }
            },
            seeExampleButtonListener = { videoIdList ->
                if (videoIdList.isEmpty()) return@newInstance
                val bundle = bundleOf(
                    NanoVideoDetailActivity.VIDEO_ID_KEY to videoIdList.random(),
                    NanoVideoDetailActivity.SHOW_COMMENTS_KEY to false
                )
                NavigationActivity.goToNanoVideoDetail(
                    requireContext(),
                    bundle
                )
            }
        )
        // The sheet is shown on the child fragment manager, so it is tied to this fragment's
        // lifecycle.
        bottomSheetDialogFragment.show(childFragmentManager, bottomSheetDialogFragment.tag)
    }

    private fun getCommunityModel() {
        // The first load happens only while the adapter has zero items. A null adapter compares as
        // not equal to 0, so it skips the load.
        if (binding.communityRecyclerView.adapter?.itemCount == 0) {
            viewModel.getCommunityModel(deviceId, unseenVideosList)
        }
    }

    /**
     * Unlike the first load, this always asks for a new feed, and the result is appended to the
     * adapter through addAll.
     */
    private fun onRefresh() {
        viewModel.getCommunityModel(deviceId, unseenVideosList)
    }

    /**
     * A null model or user gives a null id in the bundle; the flags mark the profile as someone
     * else's and hide its close icon.
     */
    internal fun onClickGoToProfileUser(model: NorlariaVideoModel?) {
        val bundle = bundleOf(
            ID_USER_KEY to model?.user?.id,
            IS_OTHER_PROFILE_KEY to true,
            IS_CLOSE_ICON_KEY to false
        )

        val intent = NavigationActivity.getProfileActivityIntent(
            requireContext(),
            bundle
        )

        // The result is handled by launcherProfileResultFollow, which updates the follow state of
        // the current row.
        launcherProfileResultFollow.launch(intent)
    }

    /**
     * The fetched video is inserted at the current page, so it takes the place of the video now on
     * screen.
     */
    private fun setVideoFromLinkOrNotification(video: NorlariaVideoModel) {
        val positionNow = currentVisiblePosition
        if (positionNow >= 0) addNewVideo(video, positionNow)
    }

    fun setFragmentVisibilityListener(listener: OnCommunityFragmentVisibilityListener) {
        fragmentListener = listener
    }

    /**
     * This uses the system video-capture action; the recorded clip arrives in
     * videoRecordResultLauncher.
     */
    private fun dispatchTakeVideoIntent() {
        videoRecordResultLauncher.launch(Intent(MediaStore.ACTION_VIDEO_CAPTURE))
    }

    private fun goToAwardsByCoin() {
        NavigationActivity.goToAuthActivity(requireContext())
    }

    internal fun goToAuth() {
        NavigationActivity.goToAuthActivity(requireContext())
    }

    /**
     * Both camera and microphone must be granted before the upload chooser opens, because
     * recording needs both.
     */
    private fun startCameraRecord() {
        val isCameraGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        val isMicrophoneGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        when {
            isCameraGranted && isMicrophoneGranted -> {
                selectorFromGalleryOrRecord()
            }

            // The rationale dialog appears only when the system asks for a rationale for both
            // permissions. In any other case the permissions are requested directly.
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) && shouldShowRequestPermissionRationale(
                Manifest.permission.RECORD_AUDIO
            ) -> {
                showPermissionRationaleDialog()
            }

            else -> {
                launchRequestPermissions()
            }
        }
    }

    /**
     * The dialog has only an OK button, which starts the permission request; the user cannot
     * dismiss it with a cancel button.
     */
    private fun showPermissionRationaleDialog() {
        val permissionDialog = AlertDialogFragment.newInstance().apply {
            onClickBtnOk = {
                launchRequestPermissions()
            }
            isVisibleCancelBtn = false
            message = "El permiso es para poder acceder a la cámara para poder grabar el video"
            title = "¿Desea continuar?"
        }

        permissionDialog.show(
            childFragmentManager,
            permissionDialog.tag
        )
    }

    /**
     * Both permissions are requested together, and the result is handled in permReqLauncher.
     */
    private fun launchRequestPermissions() {
        permReqLauncher.launch(
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
            ).toTypedArray()
        )
    }

    /**
     * This is reached only with both permissions granted, either from startCameraRecord or from
     * the permission result.
     */
    private fun selectorFromGalleryOrRecord() {
        val uploadVideoChooserBottomSheetDialog =
            UploadVideoChooserBottomSheetDialog.newInstance()
        uploadVideoChooserBottomSheetDialog.onClickGallery = {
            dispatchTakeVideoFromGalleryIntent()
        }
        uploadVideoChooserBottomSheetDialog.onClickVideoRecord = {
            dispatchTakeVideoIntent()
        }
        uploadVideoChooserBottomSheetDialog.show(
            childFragmentManager, uploadVideoChooserBottomSheetDialog.tag
        )
    }

    private fun dispatchTakeVideoFromGalleryIntent() {
        val intent = Intent().apply {
            type = "video/*"
            action = Intent.ACTION_GET_CONTENT

        }
        galleryResultLauncher.launch(intent)
    }

    /**
     * The new video takes the given index and pushes the existing rows down by one; the viewport
     * then jumps there without animation.
     */
    private fun addNewVideo(video: NorlariaVideoModel, position: Int) {
        // Pausar el video actual antes de añadir el nuevo
        pauseCurrentVideo()

        // Añadir el nuevo video a la lista
        videoAdapter.addVideo(video, position)

        // Desplazar automáticamente al nuevo video
        binding.communityRecyclerView.scrollToPosition(position)

        // Manejar el cambio de reproducción
        // Asegurarse de que el nuevo video empiece a reproducirse después de un delay
        currentVisiblePosition = position
        // A new handler is created on every call, so the 1 s callbacks it posts cannot be
        // cancelled through the class-level handler.
        val handler = Handler(Looper.getMainLooper())
        // The delay gives the recycler time to bind a holder at the new position before playback
        // is requested.
        handler.postDelayed({
            // Iniciar la reproducción del nuevo video en la posición actual
            playCurrentVideo()
        }, 1000) // Delay de 1 segundo antes de cambiar al nuevo video
    }

    /**
     * The guards stop the delayed call from touching views after the fragment has been removed or
     * the activity is finishing.
     */
    private fun playCurrentVideo() {
        // requireActivity() is evaluated only after isAdded is true, so it cannot throw here.
        if (isAdded && !isDetached && !requireActivity().isFinishing) {
            if (currentVisiblePosition >= 0) {
                val viewHolder =
                    binding.communityRecyclerView.findViewHolderForAdapterPosition(
                        currentVisiblePosition
                    )
                val videoViewHolder = viewHolder as? VideoAdapter.VideoViewHolder
                videoViewHolder?.playVideo()
            }
        }
    }


    /**
     * A row that is not bound gives a null holder, and then nothing is paused.
     */
    private fun pauseCurrentVideo() {
        if (currentVisiblePosition >= 0) {
            val viewHolder =
                binding.communityRecyclerView.findViewHolderForAdapterPosition(currentVisiblePosition)
            val videoViewHolder = viewHolder as? VideoAdapter.VideoViewHolder
            videoViewHolder?.pauseVideo()
        }
    }

    /**
     * A successful feed load sets the login and plan flags first and appends the videos to the
     * unseen list and the adapter. It then updates the header and the ad settings, uploads bulk
     * progress for anonymous users, sets the end-of-feed state, and finally fetches any pending
     * pushed video.
     */
    internal fun observerCommunityModel(result: ResultViewState<CommunityModel>) {
        when (result) {
            is ResultViewState.Loading -> {
                binding.loadingView.progressLoader.show(result.show)
            }

            is ResultViewState.Success -> {
                // The role is passed only to setupFeed, which changes the header only for
                // "student".
                val role = result.data.role
                isLogged = result.data.isLogged
                val data = result.data.videos
                val advertisingPremiumList = result.data.advertisingVideos.videos
                val advertisingVideosStart = result.data.advertisingVideos.start
                val advertisingVideosPeriod = result.data.advertisingVideos.period
                val currentPlan = result.data.currentPlan
                val myPoints = result.data.myPoints

                // This is read later by the scroll listener and, through isSubscription, by the
                // adapter.
                hasSubscription = currentPlan.hasSubscription

                // The unseen list grows on every successful load, and later requests send the
                // whole list.
                unseenVideosList.addAll(data)

                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }

                binding.loadingView.progressLoader.show(false)

                // The videos are added to the adapter before the header is set, so setupFeed runs
                // with isLogged already updated.
                videoAdapter.addAll(data)

                setupFeed(role, myPoints)

                // The adapter reads these three ad values when an ad slot is requested; they are
                // replaced on every feed load.
                videoAdapter.setAdvertisingPremiumList(advertisingPremiumList)
                videoAdapter.setAdvertisingStart(advertisingVideosStart)
                videoAdapter.setAdvertisingPeriod(advertisingVideosPeriod)

                // Only anonymous users trigger the bulk progress upload; its success clears the
                // local excluded list in observerSendVideosBulkProgress.
                if (isLogged.not()) {
                    videoViewModel.sendVideosBulkProgress()
                }

                // An empty page marks the end of the feed and shows the "no news" layout, unless a
                // pushed video is on screen.
                if (data.isEmpty()) {
                    noMoreVideos = true
                    if (showVideoByPush.not()) {
                        binding.noNewsLayout.visible()
                    }

                } else {
                    noMoreVideos = false
                    binding.noNewsLayout.gone()
                }

                // A pending id from a notification or link is consumed here, once a feed has
                // loaded.
                val videoIdStored = VideoIdSingleton.videoId.value
                // Null and empty ids are both ignored. A non-numeric id would throw in toLong().
                if (!videoIdStored.isNullOrEmpty()) {
                    showVideoByPush = true
                    // Clearing the singleton right after the request means the same id is fetched
                    // only once.
                    videoViewModel.getVideo(videoIdStored.toLong(), isLogged)
                    VideoIdSingleton.clear()
                }
            }

            is ResultViewState.Error -> {
                // The activity is cast to BaseActivity without a check, so this path expects the
                // fragment to be hosted by one.
                binding.loadingView.progressLoader.show(false)
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * A refresh only updates the login, plan and points header, and it leaves the video list
     * untouched.
     */
    internal fun observerCommunityRefreshModel(result: ResultViewState<CommunityRefreshModel>) {
        when (result) {
            is ResultViewState.Loading -> {
                binding.loadingView.progressLoader.show(result.show)
            }

            is ResultViewState.Success -> {
                val role = result.data.role
                isLogged = result.data.isLogged
                val currentPlan = result.data.currentPlan
                val myPoints = result.data.myPoints

                hasSubscription = currentPlan.hasSubscription

                binding.loadingView.progressLoader.show(false)
                setupFeed(role, myPoints)
            }

            is ResultViewState.Error -> {
                binding.loadingView.progressLoader.show(false)
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * The pair holds the next page of videos and the login flag, which is pushed to the adapter
     * before the videos are appended.
     */
    internal fun observerMoreFeed(result: ResultViewState<Pair<List<NorlariaVideoModel>, Boolean>>) {
        when (result) {
            is ResultViewState.Success -> {
                val videoList = result.data.first
                isLogged = result.data.second
                videoAdapter.setIsLogged(result.data.second)
                videoAdapter.addMore(videoList)

                // Only an empty page changes the flag here, and an empty page sets it to true. A
                // non-empty page leaves an earlier true value in place.
                if (videoList.isEmpty()) {
                    noMoreVideos = true
                }
            }

            is ResultViewState.Loading -> {

            }

            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Only errors are surfaced; loading and success have no visible effect here.
     */
    internal fun observerFollowUser(result: ResultViewState<Unit>) {
        when (result) {
            is ResultViewState.Success -> {
            }

            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }

            else -> {
            }
        }
    }

    /**
     * The upload button is shown only when a user entity arrives.
     */
    internal fun getUserObs(userEntity: UserEntity?) {
        binding.ibAddVideo.visibility = if (userEntity != null) View.VISIBLE else View.GONE
    }

    /**
     * The seen state from the view model is copied onto the remembered model, and the row at the
     * current page is redrawn with it. If either value is null, nothing happens.
     */
    internal fun observeUpdateVideo(modelFromViewModel: NorlariaVideoModel?) {
        modelFromViewModel?.let {
            model?.let { itemVideoModel ->
                itemVideoModel.wasSeen = modelFromViewModel.wasSeen
                (binding.communityRecyclerView.findViewHolderForAdapterPosition(
                    currentVisiblePosition,
                ) as? VideoAdapter.VideoViewHolder)?.updateVideoModel(itemVideoModel)
            }
        }
    }



    /**
     * A successful like adds the returned points to the header count; errors are ignored.
     */
    internal fun observeLikeVideo(result: ResultViewState<PointsProgressModel>) {
        when (result) {
            is ResultViewState.Success -> {
                addPoints(result.data.points)
            }

            is ResultViewState.Error -> {

            }

            else -> {
            }
        }
    }

    /**
     * Points are added only when the server awards more than zero. For example, a pair of (42, 100
     * points) adds 100 to the header and removes excluded video 42. With 0 points nothing changes,
     * and the video stays excluded.
     */
    internal fun observeVideoWatched(result: ResultViewState<Pair<Int, PointsProgressModel>>) {
        when (result) {
            is ResultViewState.Success -> {
                val videoId = result.data.first
                val points = result.data.second.points

                // If no points were awarded, the video is kept in the excluded list.
                if (points > 0) {
                    addPoints(points)
                    videoViewModel.removeExcludedVideoById(videoId.orZero())
                }

            }

            is ResultViewState.Error -> {


            }

            else -> {
            }
        }
    }

    /**
     * Every outcome is ignored, so anonymous watch reports have no visible effect.
     */
    internal fun observeVideoWatchedNotLogged(result: ResultViewState<Unit>) {
        when (result) {
            is ResultViewState.Success -> {

            }

            is ResultViewState.Error -> {


            }

            else -> {
            }
        }
    }

    /**
     * The anonymous user is sent to sign-in once the excluded list holds at least 100 distinct
     * ids. For example, 100 entries with only 98 distinct ids do not trigger it. A null list
     * counts as zero.
     */
    internal fun observeExcludedVideos(list: List<ExcludedVideo>?) {
        // Duplicate entries for the same video are collapsed, so repeats of one video count only
        // once.
        val distinctIds = list?.map { it.id }?.distinct()
        if (distinctIds?.size.orZero() >= 100) {
            goToAuth()
        }
    }

    internal fun observerGetVideo(result: ResultViewState<NorlariaVideoModel>) {
        when (result) {
            is ResultViewState.Success -> {
                val video = result.data
                // The "no news" layout is hidden so the inserted video is not covered by it.
                if (noMoreVideos) {
                    binding.noNewsLayout.gone()
                }
                setVideoFromLinkOrNotification(video)
            }

            is ResultViewState.Error -> {
                (activity as? BaseActivity<*>)?.showErrorDialog(result.resultError)
            }

            else -> {
            }
        }
    }

    /**
     * After a successful bulk upload, the local excluded list is deleted because its progress has
     * been sent.
     */
    internal fun observerSendVideosBulkProgress(result: ResultViewState<Unit>) {
        when (result) {
            is ResultViewState.Success -> {
                videoViewModel.deleteAllExcludedVideos()
            }

            else -> {
            }
        }
    }

    /**
     * The adapter's login flag is always updated, but the header changes only for the "student"
     * role. Other roles leave the header as it was.
     */
    private fun setupFeed(role: String?, myPoints: Int) {
        videoAdapter.setIsLogged(isLogged)

        // Handle logic based on the role
        if (role == "student") {
            // Logged students see their point total in coinGroup. Anonymous students see the "not
            // logged" coin text instead.
            if (isLogged) {
                with(binding) {
                    imgPointsProgress.gone()
                    coinGroup.visible()
                    tvCoinNoLogged.invisible()
                    tvPoints.text = "$myPoints"
                }
            } else {
                with(binding) {
                    imgPointsProgress.gone()
                    coinGroup.gone()
                    tvCoinNoLogged.visible()
                }
            }
        }
    }

    /**
     * The text here is a plain number, so no localized string is needed.
     */
    @SuppressLint("SetTextI18n")
    private fun addPoints(pointsToAdd: Int) {
        // The current total is parsed back from tvPoints, so that text must already hold an
        // integer (setupFeed writes one for logged students).
        val currentPoints = binding.tvPoints.text.toString().toInt()
        val newPoints = currentPoints + pointsToAdd
        binding.tvPoints.text = newPoints.toString()
    }

    /**
     * The listener and the refresh run only when the fragment is actually visible, not merely
     * resumed.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible) {
            fragmentListener?.onCommunityFragmentVisible()
            // Refreshing the lighter model updates the points and plan after returning from other
            // screens, without reloading the list.
            viewModel.getCommunityRefreshModel()
            // Reiniciar la reproducción de video cuando el fragmento reaparece
            val viewCurrentVideo =
                binding.communityRecyclerView.findViewHolderForAdapterPosition(
                    currentVisiblePosition,
                ) as? VideoAdapter.VideoViewHolder
            // A null holder reads as "not playing", but the null-safe call then does nothing.
            if (viewCurrentVideo?.isPlaying().orFalse().not()) {
                viewCurrentVideo?.playVideo()
            }
        }
    }


    /**
     * The listener is notified and the current video is paused whether or not the fragment was
     * visible.
     */
    override fun onPause() {
        super.onPause()
        // Pausar la reproducción de video cuando el fragmento deja de ser visible
        fragmentListener?.onCommunityFragmentHidden()
        val viewCurrentVideo =
            binding.communityRecyclerView.findViewHolderForAdapterPosition(
                currentVisiblePosition,
            ) as? VideoAdapter.VideoViewHolder
        viewCurrentVideo?.pauseVideo()
    }

    /**
     * Pausing again on stop covers cases where onPause left the player running.
     */
    override fun onStop() {
        super.onStop()
        val viewCurrentVideo =
            binding.communityRecyclerView.findViewHolderForAdapterPosition(
                currentVisiblePosition,
            ) as? VideoAdapter.VideoViewHolder
        viewCurrentVideo?.pauseVideo()
    }

    /**
     * For an unseen video, the bar's maximum is set to the duration, so later progress values fill
     * it proportionally; for example, a duration of 15000 with progress 7500 shows half.
     */
    override fun onVideoDurationReady(duration: Long, videoId: String) {
        if (isAdded && view != null) {
            // The seen state comes from the local preferences file, not from the video model.
            if (isVideoSeen(videoId).not()) {
                binding.progressBar.max = duration.toInt()
                binding.progressBar.visibility = View.VISIBLE
                binding.textWinPoints.text = "Gana 100 pts"
            } else {
                binding.textWinPoints.text = "¡Video visto!"
                // A seen video gets a full bar: max 100 and progress 100.
                binding.progressBar.max = 100
                binding.progressBar.progress = 100
            }
        }

    }

    /**
     * The value is cast to Int, matching the maximum set in onVideoDurationReady.
     */
    override fun onVideoProgressUpdate(progress: Long, videoId: String){
        if (isAdded && view != null) {
            binding.progressBar.progress = progress.toInt()
        }
    }

    /**
     * The finished id is saved to preferences, and the row at the current page is flagged as seen,
     * which enables likes for it.
     */
    override fun onVideoPlaybackFinished(id: String){
        if (isAdded && view != null) {
            markVideoAsSeen(id)
            // The flag is set on the adapter row at currentVisiblePosition, not looked up by the
            // given id.
            videoAdapter.videoList[currentVisiblePosition].wasSeen = true
            binding.textWinPoints.text = "¡Video visto!"
        }
    }

    /**
     * Unlike onVideoPlaybackFinished, this only records the id and has no guard, because it
     * touches no views.
     */
    override fun onVideoPlayerWasSee(id: String){
        markVideoAsSeen(id)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * These keys name the bundle entries for the profile screen in onClickGoToProfileUser.
     */
    companion object {
        const val ID_USER_KEY = "idUser"
        const val IS_OTHER_PROFILE_KEY = "isOtherProfile"
        const val IS_CLOSE_ICON_KEY = "isCloseIcon"

    }

}
