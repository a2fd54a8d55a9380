/*
 * Hosts the app's main tabbed screen: a ViewPager2 that the user cannot swipe, filled with either
 * the student fragment list or the two-page community and menu list, chosen from the view model's
 * role. setupView runs once. It registers a download-complete receiver and a silent-push receiver,
 * which onDestroy unregisters. It then routes notification extras, starts the initial data loads,
 * mounts a Compose overlay and attaches the LiveData observers. Extras from the launching intent
 * and from onNewIntent both pass through handleNotificationData, which stores video ids in
 * VideoIdSingleton and turns premium notification paths into course, specialization or tab
 * navigation. Every tab switch goes through redirectToTab, which maps a navigation id to a page
 * index with getPageForItemId. Ranking position results, refreshed on resume and on silent push,
 * are combined with a stored remaining-days value to show a giveaway reminder dialog.
 */
package com.norlaria.app.impl.ui.activities

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.firebase.messaging.FirebaseMessaging
import com.norlaria.app.databinding.ActivityMainBinding
import com.norlaria.app.impl.ui.GiveawayReminderDialogFragment
import com.norlaria.app.impl.ui.PreSaleDialogFragment
import com.norlaria.app.impl.ui.MainScreenHomeTab
import com.norlaria.app.impl.ui.adapter.MainAdapter
import com.norlaria.app.impl.ui.adapter.MainTeacherAdapter
import com.norlaria.app.impl.ui.dialog.UpdateUserDataDialog
import com.norlaria.app.impl.viewmodel.MainViewModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.utils.TabChangeNotifier
import com.norlaria.community.impl.ui.VideoIdSingleton
import com.norlaria.community.impl.ui.fragments.CommunityFragment
import com.norlaria.community.impl.ui.fragments.OnCommunityFragmentVisibilityListener
import com.norlaria.courses.impl.ui.fragments.CoursesMainFragment
import com.norlaria.courses.impl.ui.fragments.OnCoursesListener
import com.norlaria.fullpass.impl.ui.fragments.FullPassFragment
import com.norlaria.home.R
import com.norlaria.home.impl.ui.HomeContainerFragment
import com.norlaria.menu.impl.ui.fragments.MenuFragment
import com.norlaria.menu.impl.ui.fragments.MenuListener
import com.norlaria.notifications.impl.viewmodel.NotificationsViewModel
import com.norlaria.onboarding.viewmodel.SplashViewModel
import com.norlaria.ranking.impl.ui.fragments.RankingComposeFragment
import com.norlaria.ranking.impl.viewmodel.RankingViewModel
import com.norlaria.ranking.impl.viewmodel.model.MyPositionAtRanking
import com.norlaria.trivia.impl.ui.fragment.TriviaFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.norlaria.app.R as AppR
import com.norlaria.menu.R as MenuR

/**
 * Implements the callbacks of the community, courses and menu fragments; several of them are empty
 * here.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(
    ActivityMainBinding::inflate
), OnCommunityFragmentVisibilityListener, OnCoursesListener, MenuListener {

    /**
     * Becomes true in validateStartFragment when the current intent carries
     * EXTRA_GO_TO_MY_CONTENT, which then opens the courses tab; nothing sets it back to false.
     */
    private var shouldGoToMyContent = false
    private var communityFragment: CommunityFragment? = null

    /**
     * setCurrentItem with a PagesAllUser id selects by position in the adapter's list, so
     * reordering this list changes which fragment each id opens.
     */
    private val fragments = listOf(
        HomeContainerFragment(),
        CoursesMainFragment(),
        RankingComposeFragment(),
        TriviaFragment(),
        FullPassFragment(),
        MenuFragment().apply { listener = this@MainActivity },
    )

    /**
     * The teacher role gets two pages; the CommunityFragment callbacks open the trivia page,
     * select the full-pass home tab, or open the profile of the given user id.
     */
    private val fragmentsB2b = listOf(
        CommunityFragment(
            { redirectToTab(R.id.TriviaFragment) },
            { viewModel.selectTab(MainScreenHomeTab.FULL_PASS) },
            { userId ->
                val bundle = bundleOf(
                    "idUser" to userId,
                    "isOtherProfile" to true,
                    "isCloseIcon" to false,
                )
                startActivity(NavigationActivity.getProfileActivityIntent(this@MainActivity, bundle))
            },
        ),
        MenuFragment().apply { listener = this@MainActivity }
    )

    /**
     * Lazy, so the fragments are handed to an adapter only when setupViewPager picks this role;
     * both adapters share the activity's fragment manager and lifecycle.
     */
    private val mainAdapter by lazy {
        MainAdapter(fragments, supportFragmentManager, lifecycle)
    }

    private val mainTeacherAdapter by lazy {
        MainTeacherAdapter(fragmentsB2b, supportFragmentManager, lifecycle)
    }

    private var isOpeningNotification = false

    /**
     * Holds the last id passed to redirectToTab; it starts at the community id, which matches the
     * first page shown by setupViewPager.
     */
    private var lastSelectedItemId = R.id.CommunityFragment

    /**
     * Koin view models scoped to this activity; viewModel and notificationViewModel are internal
     * so that other code in the same module can reach them.
     */
    internal val viewModel: MainViewModel by viewModel()
    private val splashViewModel: SplashViewModel by viewModel()
    private val rankingViewModel: RankingViewModel by viewModel()
    internal val notificationViewModel: NotificationsViewModel by viewModel()

    private var time = 0L

    override fun setupView() {
        // From Android 13 on, each registerReceiver call takes an explicit exported flag; the
        // download broadcast comes from the system, while SILENT_PUSH is registered not-exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                onComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                RECEIVER_EXPORTED
            )
            registerReceiver(
                receiver,
                IntentFilter("SILENT_PUSH"),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                onComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
            // Older versions use ContextCompat so that the silent-push receiver still carries the
            // not-exported flag.
            ContextCompat.registerReceiver(
                this,
                receiver,
                IntentFilter("SILENT_PUSH"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }

        //Obtiene el token de FCM
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            // Only success is logged; the token value is neither logged nor stored here.
            Log.i("PUSH_TOKEN", "pushToken received")
        }

        // This runs before setupViewPager, so any navigation it triggers must not need the pager
        // adapter yet; goToTrivia posts its switch for this reason.
        handleNotificationData(intent)

        // This instance is separate from the one in fragmentsB2b and receives only the visibility
        // listener.
        communityFragment = CommunityFragment().apply {
            setFragmentVisibilityListener(this@MainActivity)
        }

        setupViewPager(viewModel.getRole())

        notificationViewModel.loadNotifications()

        splashViewModel.updateMyCountry()

        // validateUserData invokes this callback when it decides the user's data needs an update,
        // which opens the dialog.
        viewModel.validateUserData {
            UpdateUserDataDialog().show(supportFragmentManager, "UpdateUserDataDialog")
        }

        // Index 2 opens the ranking page and selects the ranking home tab, index 3 opens trivia,
        // and any other value is ignored.
        TabChangeNotifier.tabIndex.observe(this) { tabIndex ->
            when (tabIndex) {
                2 -> {
                    redirectToTab(R.id.action_global_RankingFragment)
                    viewModel.selectTab(MainScreenHomeTab.RANKING)
                }

                3 -> redirectToTab(R.id.TriviaFragment)
            }
        }

        binding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NorlariaTheme(
                    content = {
                        setupViewContent(
                            context = this@MainActivity,
                            composeView = this@apply,
                            binding = binding,
                        )
                    }
                )
            }
        }

        // These observers are bound to the activity lifecycle, so they only deliver while it is at
        // least started.
        viewModel.onIsLoggedObserver.observe(this, ::observerIsLogged)

        viewModel.isB2BUserObserver.observe(this, ::checkB2BObserver)

        rankingViewModel.getMyPositionAtRanking.observe(this, ::observerMyPositionAtRanking)
    }

    /**
     * The callback stores null under remaining_days, which removes the key; the next ranking
     * success then reads null and shows no dialog until a new value is saved.
     */
    private fun showGiveawayReminderDialog(remainingDays: Int, myPositionAtRanking: Int) {
        GiveawayReminderDialogFragment(remainingDays, myPositionAtRanking) {
            val sharedPreferences: SharedPreferences =
                getSharedPreferences("MySharedPreferences", MODE_PRIVATE)
            sharedPreferences.edit().putString("remaining_days", null).apply()
        }.show(supportFragmentManager, "GiveawayReminderDialogFragment")
    }

    /**
     * Shows a long toast for every completed download broadcast, without checking which download
     * finished.
     */
    private var onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent?) {
            Toast.makeText(
                ctxt,
                this@MainActivity.getString(AppR.string.intent_broadcast_result_download_manager_receive),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**Recibe el envío de una notificación silenciosa**/
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing extra gives false through orFalse.
            val isPreSaleCourse = intent?.extras?.getBoolean("IS_SAM_RIVERA_COURSE").orFalse()

            if (isPreSaleCourse) {
                val dialog = PreSaleDialogFragment()
                this@MainActivity.supportFragmentManager.beginTransaction()
                    .add(dialog, "PreSaleDialogFragment")
                    .commitAllowingStateLoss()
            } else {
                // The result arrives in observerMyPositionAtRanking, which may then show the
                // giveaway reminder.
                if (rankingViewModel.hasUser()) rankingViewModel.getMyPositionAtRanking()
            }
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Repeats the extras handling for intents delivered while the activity already exists.
        handleNotificationData(intent)
    }

    private fun handleNotificationData(intent: Intent?) {
        if (intent != null) {
            // Both keys feed the same singleton; when both are present, video_id is applied last
            // and wins.
            val videoIdDeepLink = intent.extras?.getString("video_id_deep_link")
            val videoId = intent.extras?.getString("video_id")
            val notificationType = intent.extras?.getString("notification_type")

            if (!videoIdDeepLink.isNullOrEmpty()) {
                VideoIdSingleton.setVideoId(videoIdDeepLink)
            }

            if (!videoId.isNullOrEmpty()) {
                VideoIdSingleton.setVideoId(videoId)
            }

            if (!notificationType.isNullOrEmpty()) {
                handlePathNotification(
                    notificationType = intent.extras?.getString("notification_type"),
                    notificationPath = intent.extras?.getString("path")
                )
            }
        }
    }

    private fun handlePathNotification(
        notificationType: String?,
        notificationPath: String?
    ) {
        // Only premium notifications that have a path are handled. Prefix checks come first, so
        // trivia and ranking need an exact match. For example, the course prefix followed by abc
        // opens the course landing with uid abc.
        if (notificationType == NotificationType.PREMIUM.type && notificationPath != null) {
            when {
                notificationPath.startsWith(NotificationPath.COURSE.path) -> {
                    val courseUid = notificationPath.removePrefix(NotificationPath.COURSE.path)
                    NavigationActivity.goToLandingCourse(this, courseUid)
                }

                notificationPath.startsWith(NotificationPath.SPECIALIZATION.path) -> {
                    val courseUid = notificationPath.removePrefix(NotificationPath.SPECIALIZATION.path)
                    NavigationActivity.goToLandingSpecialization(this, courseUid)
                }

                notificationPath == NotificationPath.TRIVIA.path -> {
                    goToTrivia()
                }

                notificationPath == NotificationPath.RANKING.path -> {
                    // Posted like goToTrivia's switch, since the pager has no adapter yet.
                    binding.root.post { goToRanking() }
                }
            }
        }
    }

    private fun setupViewPager(role: String?) {
        val adapter = binding.viewPagerMain.adapter
        // Setup is skipped when a MainAdapter is already attached.
        if (adapter !is MainAdapter) {
            binding.viewPagerMain.apply {
                // A limit of 6 keeps all six student pages alive; swiping is off, so pages change
                // only through setCurrentItem.
                offscreenPageLimit = 6
                isUserInputEnabled = false
            }
            // A null or unknown role falls back to the student adapter.
            when (role) {
                "student" -> setupMainAdapter()
                "teacher" -> setupMainTeacherAdapter()
                else -> setupMainAdapter()
            }
            // Both adapters open on the community page index, without animation.
            binding.viewPagerMain.setCurrentItem(PagesAllUser.COMMUNITY.id, false)
        }
    }

    private fun setupMainAdapter() {
        binding.viewPagerMain.adapter = mainAdapter
    }

    private fun setupMainTeacherAdapter() {
        binding.viewPagerMain.adapter = mainTeacherAdapter
    }

    /**
     * Returns -1 for any id not listed here.
     */
    private fun getPageForItemId(itemId: Int): Int {
        return when (itemId) {
            R.id.CommunityFragment -> PagesAllUser.COMMUNITY.id
            R.id.TriviaFragment -> PagesAllUser.TRIVIA.id
            MenuR.id.MenuFragment -> PagesAllUser.MENU.id
            R.id.action_global_RankingFragment -> PagesAllUser.RANKING.id
            else -> -1
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including each return from the background.
        viewModel.deleteVideosExcluded()
    }

    override fun onResume() {
        super.onResume()
        // Login and ranking position are checked again on every resume.
        viewModel.userLoggedValidation()
        if (rankingViewModel.hasUser()) {
            rankingViewModel.getMyPositionAtRanking()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both receivers were registered in setupView, which must have run before this.
        unregisterReceiver(onComplete)
        unregisterReceiver(receiver)
    }

    override fun onCommunityFragmentVisible() = Unit

    override fun onCommunityFragmentHidden() = Unit

    private fun validateStartFragment() {
        // getIntent still returns the launching intent here, because onNewIntent does not call
        // setIntent.
        if (!shouldGoToMyContent && intent?.extras?.getBoolean("EXTRA_GO_TO_MY_CONTENT", false).orFalse()) {
            shouldGoToMyContent = true
            viewModel.selectTab(MainScreenHomeTab.COURSES)
            binding.viewPagerMain.setCurrentItem(PagesAllUser.COURSES.id, false)
        }
    }

    /**
     * Observer for onIsLoggedObserver; each login value also re-checks the start flag.
     */
    internal fun observerIsLogged(isLogged: Boolean) {
        this.isLogged = isLogged
        validateStartFragment()
    }

    internal var isB2B = false
    private var isDarkModeNow = false
    internal var isLogged = false

    internal fun checkB2BObserver(isB2B: Boolean) {
        this.isB2B = isB2B
    }

    /**
     * On success, a null position becomes 0 and the stored days string is parsed, with non-numeric
     * text giving 0. For example, a stored 5 and position 12 show the dialog with 5 and 12, while
     * an absent or empty value shows nothing.
     */
    internal fun observerMyPositionAtRanking(
        resultViewState: ResultViewState<MyPositionAtRanking>
    ) {
        when (resultViewState) {
            is ResultViewState.Loading -> Log.i("MAIN", "Loading")
            is ResultViewState.Success -> {
                Log.i("MAIN", "Success")
                val myPositionAtRanking = resultViewState.data.position.orZero()
                Log.i("MAIN", "myPositionAtRanking: $myPositionAtRanking")
                val sharedPreferences: SharedPreferences =
                    getSharedPreferences("MySharedPreferences", MODE_PRIVATE)
                val pushRemainingDays = sharedPreferences.getString("remaining_days", null)
                Log.i("MAIN", "pushRemainingDays: $pushRemainingDays")
                if (!pushRemainingDays.isNullOrEmpty()) {
                    showGiveawayReminderDialog(
                        remainingDays = pushRemainingDays.toIntOrNull().orZero(),
                        myPositionAtRanking = myPositionAtRanking
                    )
                }
            }

            is ResultViewState.Error -> Log.i("RANKING", "Error")
        }
    }

    override fun goToTrivia() {
        isOpeningNotification = true
        // Posting defers the page change until after the current main-thread work, such as a
        // setupView call that has not yet attached the adapter.
        binding.root.post {
            redirectToTab(R.id.TriviaFragment)
        }
    }

    override fun goToRanking() {
        redirectToTab(R.id.action_global_RankingFragment)
    }

    override fun goToTrivias() {
        // Selects the trivia tab of the tab bar and opens its page.
        viewModel.selectTab(MainScreenHomeTab.TRIVIA)
        redirectToTab(R.id.TriviaFragment)
    }

    private fun redirectToTab(id: Int) {
        // Records the id first, then jumps to the mapped page without animation.
        lastSelectedItemId = id
        binding.viewPagerMain.setCurrentItem(getPageForItemId(id), false)
    }

    override fun onCoursesMainFragmentVisible() = Unit

    override fun goToAwardsPage() = Unit
}
