/*
 * Shows a user profile screen, either the signed-in user's own or someone else's, as chosen by
 * args.isOtherProfile, and fills it from ProfileViewModel LiveData. onResume asks the view model
 * for the profile, the login state and, on the own profile only, the ranking position. The
 * observers registered in setupObservers render each result. A successful profile load fills the
 * header through setUpProfile, picks a ViewPager adapter by the role string and attaches a
 * TabLayoutMediator whose tab titles come from setTabTextByPosition. Follow taps change
 * isFollowing, the icon and the follower count on screen at once, while the view model sends the
 * request.
 */
package com.norlaria.profile.impl.ui.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.dialogs.AlertDialogFragment
import com.norlaria.base.ui.extensions.formatWithTwoDecimals
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.visible
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.profile.R
import com.norlaria.profile.databinding.FragmentMyProfileBinding
import com.norlaria.profile.impl.ui.activities.WalletActivity
import com.norlaria.profile.impl.ui.adapters.ProfileVPAdapter
import com.norlaria.profile.impl.ui.adapters.ProfileVPTeacherAdapter
import com.norlaria.profile.impl.viewmodel.ProfileViewModel
import com.norlaria.profile.impl.viewmodel.model.Course
import com.norlaria.profile.impl.viewmodel.model.MyPositionAtRanking
import com.norlaria.profile.impl.viewmodel.model.ProfileModel
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.norlaria.base.R as BaseR

internal class ProfileFragment: BaseFragment<FragmentMyProfileBinding>() {

    /**
     * Resolved through Koin and scoped to this fragment, so every LiveData observed below belongs
     * to the same instance that onResume and the click handlers call.
     */
    private val viewModel: ProfileViewModel by viewModel()

    /**
     * Navigation arguments read here are isCloseIcon, isOtherProfile and idUser; the requested id
     * always comes from here, not from the loaded profile.
     */
    private val args: ProfileFragmentArgs by navArgs()

    /**
     * Kept so onDestroy can detach whichever mediator was attached last.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Stays null until the first successful profile load, so follow taps before that do nothing
     * even when logged in.
     */
    private var idUser: Long? = null

    /**
     * Seeded from the profile's alreadyFollow, then flipped locally on each follow tap; it is also
     * the value handed back to the calling activity on close.
     */
    private var isFollowing: Boolean = false

    /**
     * Written only by observerIsLogged; it gates the follow button and selects the tab-title table
     * in setTabTextByPosition.
     */
    private var isLogged: Boolean = false

    /**
     * True from a follow tap until its reply, so an error replayed to a rebuilt view undoes nothing.
     */
    private var isFollowPending = false

    companion object {
        /**
         * Step added to or removed from the displayed follower count per follow toggle.
         */
        private const val VALUE_TO_SUM_FOLLOWERS = 1
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyProfileBinding =
        FragmentMyProfileBinding.inflate(inflater, container, false)

    /*
    Region Observers
     */
    override fun setupObservers() {
        // Observing with viewLifecycleOwner ties every subscription to the view, so handlers that
        // touch binding never run after the view is gone.
        with(viewModel) {
            isLogged.observe(viewLifecycleOwner, ::observerIsLogged)
            getProfile.observe(viewLifecycleOwner, ::observer)
            followUser.observe(viewLifecycleOwner, ::observerFollowUser)
            onLogoutObserver.observe(viewLifecycleOwner, ::observerLogout)
            blockUser.observe(viewLifecycleOwner, ::observerBlock)
            getMyPositionAtRanking.observe(viewLifecycleOwner, ::observerMyPositionAtRanking)
        }
    }

    /*
    Region Views
     */

    override fun setupView() {
        with(binding) {
            // The same back button is reused; only its icon changes when the caller asked for a
            // close icon.
            if (args.isCloseIcon) {
                toolbarProfile.ivBack.setImageResource(BaseR.drawable.ic_close_dialog)
            }
            toolbarProfile.ivBack.setOnClickListener {
                // popBackStack returns false when nothing is left to pop in this nav graph, and
                // only in that case the host activity is finished with RESULT_OK and the current
                // isFollowing under "ARG_RESULT_DATA_FOLLOW"; a normal pop sets no result.
                if (!findNavController().popBackStack()) {
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra("ARG_RESULT_DATA_FOLLOW", isFollowing))
                    activity?.finish()
                }
            }
            toolbarProfile.ivOptions.setOnClickListener {
                // Own and other profiles inflate different menu resources; the click handler below
                // covers items from both.
                if (args.isOtherProfile) {
                    showMenu(it, R.menu.other_profile_options)
                } else {
                    showMenu(it, R.menu.profile_options)
                }
            }
            // The follow button exists only on someone else's profile.
            ibFollowUser.isVisible = args.isOtherProfile
            ibFollowUser.setOnClickListener(onClickFollow)
        }
    }

    /**
     * Public accessor so code holding this fragment can read the current follow state.
     */
    fun getIsFollowing(): Boolean = isFollowing

    private fun showMenu(v: View, @MenuRes menuRes: Int) {
        val popup = PopupMenu(requireContext(), v)
        popup.menuInflater.inflate(menuRes, popup.menu)
        val menu = popup.menu
        // MenuBuilder exposes setOptionalIconsVisible, which makes item icons show in the popup;
        // other Menu types keep the default look with no icons or insets.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
            // Each icon is wrapped in an InsetDrawable with 5 dp of horizontal inset, converted to
            // pixels through display metrics; at density 3 that is 15 px on each side.
            menu.visibleItems.forEach { item ->
                val iconMarginPx = TypedValue.applyDimension(COMPLEX_UNIT_DIP,5F, resources.displayMetrics).toInt()
                item.icon?.let {
                    item.icon = InsetDrawable(it, iconMarginPx, 0, iconMarginPx, 0)
                }
            }
        }

        // Returning true for every item marks the click as handled, including ids this when does
        // not match.
        popup.setOnMenuItemClickListener {
            when(it.itemId) {
                R.id.option_edit_profile -> {
                    popup.dismiss()
                    findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToEditProfileFragment())
                }
                R.id.option_report_user -> {
                    popup.dismiss()
                    showReportDialog()
                }
                R.id.option_logout -> {
                    // The result comes back through onLogoutObserver into observerLogout, which
                    // performs the navigation.
                    viewModel.logout()
                }
                R.id.option_block_user -> {
                    // Blocks the id from the navigation arguments; success is reported through
                    // observerBlock, which shows the confirmation dialog.
                    viewModel.blockUser(args.idUser)
                }
            }

            true
        }

        popup.setOnDismissListener {
        }
        popup.show()
    }

    private fun showReportDialog() {
        val dialog = ReportUserDialogFragment.newInstance()
        // Shown on the child fragment manager, so the dialog is tied to this fragment's lifetime.
        dialog.show(childFragmentManager, "Report")
    }

    /**
     * Only the emission matters: any value sent on onLogoutObserver restarts the main activity as
     * a new task, provided the fragment still has a context.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun observerLogout(unit: Unit){
        context?.let {
            NavigationActivity.goToMainActivityNewTask(
                it
            )
        }
    }

    /**
     * The update is applied on screen at once: the flag flips, the request is sent, the icon
     * refreshes and the follower count moves by one without waiting for the server.
     */
    private val onClickFollow = View.OnClickListener {
        if (isLogged) {
            idUser?.let { id ->
                isFollowing = !isFollowing
                isFollowPending = true
                viewModel.followUser(id, isFollowing)
                refreshFollowUserView()
                shiftFollowersCount()
            }
        } else {
            // Logged-out users are sent to the auth screen instead, and nothing here changes.
            NavigationActivity.goToAuthActivity(
                requireContext()
            )
        }
    }

    /**
     * Resets idUser and isFollowing from server data, so any local follow toggles are replaced on
     * every reload.
     */
    private fun setUpProfile(profileModel: ProfileModel){
        isFollowing = profileModel.alreadyFollow
        idUser = profileModel.id
        val url = profileModel.imageProfileUrl
        // A null or blank URL skips loading entirely, leaving ivUser with whatever image it
        // already shows.
        if (url.isNullOrBlank().not()) {
            with(binding) {
                val imageLoader = Coil.imageLoader(ivUser.context)
                // Coil loads asynchronously into ivUser, cropped to a circle, with a placeholder
                // shown until the image arrives.
                val request = ImageRequest.Builder(ivUser.context)
                    .data(profileModel.imageProfileUrl)
                    .target(ivUser)
                    .transformations(CircleCropTransformation())
                    .placeholder(BaseR.drawable.ic_placeholder)
                    .build()
                imageLoader.enqueue(request)
            }
        }
        binding.tvFollows.text = profileModel.following.toString()
        binding.tvFollowers.text = profileModel.followers.toString()
        binding.tvLikes.text = profileModel.likes.toString()
        binding.tvFullName.text = "${profileModel.firstName.trim()} ${profileModel.lastName.trim()}"
        binding.tvNickname.text = "@${profileModel.userName.trim()}"
        binding.tvAboutMe.text = profileModel.description
        // The balance chip and its wallet link appear only on the own profile; the balance is
        // shown with two decimals behind "US$".
        if (args.isOtherProfile.not()) {

            binding.toolbarProfile.cvCash.visible()
            binding.toolbarProfile.tvCash.text =
                "US$ ${profileModel.currentBalance.formatWithTwoDecimals()}"

            binding.toolbarProfile.cvCash.setOnClickListener {
                val intent = Intent(requireContext(), WalletActivity::class.java)
                // WalletActivity receives the loaded profile's id under the "idUser" extra.
                intent.putExtra("idUser", profileModel.id)
                startActivity(intent)
            }
        }
        // Needed because isFollowing was just reset above, so the icon must match the server's
        // value.
        refreshFollowUserView()
    }

    private fun refreshFollowUserView() {
        binding.ibFollowUser.setImageResource(
            if (isFollowing) BaseR.drawable.ic_following_in_profile else BaseR.drawable.ic_follow_blue
        )
    }

    private fun observerIsLogged(isLogged: Boolean){
        this.isLogged = isLogged
    }

    /**
     * Handles the combined result, where first is the profile and second is a login flag sent with
     * it.
     */
    private fun observer(result: ResultViewState<Pair<ProfileModel, Boolean>>) {
        when (result) {
            is ResultViewState.Loading -> {
                (activity as BaseActivity<*>).loader(
                    result.show
                )
            }
            is ResultViewState.Success -> {
                // Null courses become an empty list, which selects the shorter teacher tab tables;
                // a null role becomes "", which matches neither branch below, so no adapter is
                // set.
                val coursesTeach = result.data.first.courses ?: listOf()
                val role = result.data.first.role ?: ""
                // This local flag goes to the adapters and video clicks, while the tab titles use
                // the isLogged field set by observerIsLogged.
                val isLogged = result.data.second
                setUpProfile(result.data.first)
                tabLayoutMediator?.detach()
                // A new mediator is built on every Success; its title callback runs on attach and
                // reads the field state at that time.
                tabLayoutMediator = TabLayoutMediator(
                    binding.tabLayout,
                    binding.vpProfile
                ) { tab: TabLayout.Tab, position: Int ->
                    setTabTextByPosition(tab, position, coursesTeach, role)
                }
                // The teacher adapter receives the course list; the student adapter instead
                // receives whether this is the own profile and the login flag.
                if (role == "teacher") {
                    binding.vpProfile.adapter = ProfileVPTeacherAdapter(
                        childFragmentManager,
                        this.lifecycle,
                        args.idUser,
                        coursesTeach
                    ) { videoList: List<NorlariaVideoModel>, currentVideoModel: NorlariaVideoModel, position: Int ->
                        onClickVideo(
                            videoList,
                            currentVideoModel,
                            position,
                            isLogged
                        )
                    }

                }else if (role == "student") {
                    binding.vpProfile.adapter = ProfileVPAdapter(
                        childFragmentManager,
                        this.lifecycle,
                        args.isOtherProfile.not(),
                        args.idUser,
                        isLogged
                    ) { videoList: List<NorlariaVideoModel>, currentVideoModel: NorlariaVideoModel, position: Int ->
                        onClickVideo(
                            videoList,
                            currentVideoModel,
                            position,
                            isLogged
                        )
                    }
                }
                // The mediator was created just above, so isAttached is false and attach runs on
                // every successful load once the pager has an adapter; attach builds the tabs from
                // that adapter.
                if (binding.vpProfile.adapter != null && tabLayoutMediator?.isAttached?.not().orFalse()) {
                    tabLayoutMediator?.attach()
                }
            }
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Packs the clicked page's video list, the chosen video, its index and the login and
     * own-profile flags under fixed keys, then opens the video detail screen with them. Pages
     * re-created without their callback call it without isLogged, which then comes from the field.
     */
    internal fun onClickVideo(
        list: List<NorlariaVideoModel>,
        currentVideoModel: NorlariaVideoModel,
        position: Int,
        isLogged: Boolean = this.isLogged
    ) {
        val bundle = bundleOf(
            "VIDEO_LIST_KEY" to list,
            "VIDEO_KEY" to currentVideoModel,
            "VIDEO_POSITION_KEY" to position,
            "IS_LOGGED_KEY" to isLogged,
            "IS_MY_PROFILE_KEY" to args.isOtherProfile.not()
        )
        NavigationActivity.goToNanoVideoListDetail(
            requireContext(),
            bundle
        )
    }

    /**
     * Moves the follower count on screen by one in the direction of isFollowing. It reads back the
     * number that setUpProfile wrote with toString; e.g. 41 becomes 42 on follow and returns to 41
     * on unfollow.
     */
    private fun shiftFollowersCount() {
        var follows = binding.tvFollowers.text.toString().toInt()

        if (isFollowing) {
            follows += VALUE_TO_SUM_FOLLOWERS
        } else {
            follows -= VALUE_TO_SUM_FOLLOWERS
        }

        binding.tvFollowers.text = follows.toString()
    }

    /**
     * Success needs no work because onClickFollow already updated the icon and the count; an error
     * undoes the pending tap's flag, icon and count.
     */
    private fun observerFollowUser(result: ResultViewState<Unit>) {
        when (result) {
            is ResultViewState.Loading -> {
                (activity as BaseActivity<*>).loader(
                    result.show
                )
            }
            is ResultViewState.Success -> {
                isFollowPending = false
            }
            is ResultViewState.Error -> {
                if (isFollowPending) {
                    isFollowPending = false
                    isFollowing = !isFollowing
                    refreshFollowUserView()
                    shiftFollowersCount()
                }
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Runs on every return to the screen, e.g. after editing the profile, so the header and tabs
     * are rebuilt from fresh data; ranking is requested only for the own profile.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getProfile(idUser = args.idUser)
        viewModel.isLogged()

        if (!args.isOtherProfile) viewModel.getMyPositionAtRanking()
    }

    override fun onDestroy() {
        // Detaches the last mediator before destruction so it stops listening to the tab layout
        // and pager.
        tabLayoutMediator?.detach()
        super.onDestroy()
    }

    private fun observerBlock(result: ResultViewState<Unit>){
        when (result) {
            is ResultViewState.Loading -> {
                (activity as BaseActivity<*>).loader(
                    result.show
                )
            }
            is ResultViewState.Success -> {
                // The confirmation dialog closes the screen when acknowledged.
                showMessageBlock()
            }
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    private fun observerMyPositionAtRanking(result: ResultViewState<MyPositionAtRanking>) {
        when (result) {
            is ResultViewState.Loading -> {
                (activity as BaseActivity<*>).loader(
                    result.show
                )
            }
            is ResultViewState.Success -> {
                // The score card is revealed only after a successful ranking load; null points or
                // position are shown as 0.
                binding.cvScore.visible()
                binding.tvPoints.text = result.data.points.orZero().toString()
                binding.tvPositionNumber.text = result.data.position.orZero().toString()
            }
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).showErrorDialog(result.resultError)
            }
        }
    }

    /**
     * Sets one tab title from a fixed table keyed by login state, profile owner, role and whether
     * courses exist; positions outside the table keep no text. E.g. logged in, own profile,
     * teacher with courses: 0 Courses, 1 Posts, 2 Favourites.
     */
    private fun setTabTextByPosition(
        tab: TabLayout.Tab,
        position: Int,
        coursesTeach: List<Course>,
        role: String
    ) {
        when {
            // The branches are checked in order: a logged-in user first, then a logged-out visitor
            // of another profile, and last a logged-out own profile.
            isLogged -> {
                if (args.isOtherProfile) {
                    if (role == "teacher") {
                        // With no courses the Courses tab is dropped and Posts moves to position
                        // 0; the return skips the with-courses table below.
                        if (coursesTeach.isEmpty()) {
                            when (position) {
                                0 -> {
                                    tab.setText(R.string.posts)
                                }
                            }
                            return
                        }
                        when (position) {
                            0 -> {
                                tab.setText(R.string.courses)
                            }
                            1 -> {
                                tab.setText(R.string.posts)
                            }
                        }
                    } else if (role == "student") {
                        when (position) {
                            0 -> {
                                tab.setText(R.string.achievements)
                            }
                            1 -> {
                                tab.setText(R.string.posts)
                            }
                        }
                    }
                } else {
                    if (role == "teacher") {
                        // On the own teacher profile without courses, the table becomes 0 Posts
                        // and 1 Favourites.
                        if (coursesTeach.isEmpty()) {
                            when (position) {
                                0 -> {
                                    tab.setText(R.string.posts)
                                }
                                1 -> {
                                    tab.setText(R.string.favourites)
                                }
                            }
                            return
                        }
                        when (position) {
                            0 -> {
                                tab.setText(R.string.courses)
                            }
                            1 -> {
                                tab.setText(R.string.posts)
                            }
                            2 -> {
                                tab.setText(R.string.favourites)
                            }
                        }
                    } else if (role == "student") {
                        // On the own student profile there are four tabs: Achievements, Courses,
                        // Posts, Favourites.
                        when (position) {
                            0 -> {
                                tab.setText(R.string.achievements)
                            }
                            1 -> {
                                tab.setText(R.string.courses)
                            }
                            2 -> {
                                tab.setText(R.string.posts)
                            }
                            3 -> {
                                tab.setText(R.string.favourites)
                            }
                        }
                    }
                }
            }
            // A logged-out visitor of another student profile gets only a Posts title at position
            // 0, with no Achievements.
            args.isOtherProfile -> {
                if (role == "teacher") {
                    if (coursesTeach.isEmpty()) {
                        when (position) {
                            0 -> {
                                tab.setText(R.string.posts)
                            }
                        }
                        return
                    }
                    when (position) {
                        0 -> {
                            tab.setText(R.string.courses)
                        }
                        1 -> {
                            tab.setText(R.string.posts)
                        }
                    }
                } else if (role == "student") {
                    when (position) {
                        0 -> {
                            tab.setText(R.string.posts)
                        }
                    }
                }
            }
            else -> {
                // This table is the same as the logged-in own-profile table.
                if (role == "teacher") {
                    if (coursesTeach.isEmpty()) {
                        when (position) {
                            0 -> {
                                tab.setText(R.string.posts)
                            }
                            1 -> {
                                tab.setText(R.string.favourites)
                            }
                        }
                        return
                    }
                    when (position) {
                        0 -> {
                            tab.setText(R.string.courses)
                        }
                        1 -> {
                            tab.setText(R.string.posts)
                        }
                        2 -> {
                            tab.setText(R.string.favourites)
                        }
                    }
                } else if (role == "student") {
                    when (position) {
                        0 -> {
                            tab.setText(R.string.achievements)
                        }
                        1 -> {
                            tab.setText(R.string.courses)
                        }
                        2 -> {
                            tab.setText(R.string.posts)
                        }
                        3 -> {
                            tab.setText(R.string.favourites)
                        }
                    }
                }
            }
        }
    }

    private fun showMessageBlock(){
        val dialog = AlertDialogFragment.newInstance()
        // The title formats the nickname text currently shown, including its leading "@".
        dialog.title =
            getString(R.string.profile_block_user_title, binding.tvNickname.text)
        dialog.message =
            getString(R.string.profile_block_user_message)
        // Only the OK button is offered, so closing the screen is the sole action left.
        dialog.isVisibleCancelBtn = false
        dialog.btnText = getString(BaseR.string.understand)
        dialog.onClickBtnOk = {
            // Pops this fragment off the navigation stack after the user has acknowledged the
            // block, or closes the screen when it is the only one in the graph.
            if (!findNavController().popBackStack()) activity?.finish()
        }
        dialog.show(childFragmentManager, dialog.tag)
    }
}
