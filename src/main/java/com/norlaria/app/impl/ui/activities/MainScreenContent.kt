/*
 * The main screen's Compose overlay: a top bar with search and the notifications bell (with the
 * unread count), and the bottom tab bar over MainScreenHomeTab. A tab click selects it in the view
 * model and moves the pager to its page, and the bar follows any page change; the teacher pager
 * has only the community and menu pages.
 * It also starts the trivia countdown, which opens the game when it reaches the start.
 */
package com.norlaria.app.impl.ui.activities

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.viewpager2.widget.ViewPager2
import com.norlaria.app.R
import com.norlaria.app.databinding.ActivityMainBinding
import com.norlaria.app.impl.ui.MainScreenHomeTab
import com.norlaria.base.ui.colorMidDisabled
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.primaryMain

@Composable
internal fun MainActivity.setupViewContent(
    context: Context,
    composeView: ComposeView,
    binding: ActivityMainBinding,
) {
    val selectedTab by viewModel.selectedTab
    val unread by notificationViewModel.unreadNotifications.collectAsState()
    val isTeacher = viewModel.getRole() == "teacher"
    val tabs = if (isTeacher) listOf(MainScreenHomeTab.NANOS, MainScreenHomeTab.MENU) else MainScreenHomeTab.values().toList()
    // A ranking or trivia notification closes the notifications with a "goTo" extra naming the page to open;
    // the unread count is loaded again, as the user may have read some
    val notifications = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        notificationViewModel.loadNotifications()
        when (result.data?.getStringExtra("goTo")) {
            "ranking" -> goToRanking()
            "trivias" -> goToTrivias()
        }
    }

    // The bar follows the page the pager shows, whoever moved it
    DisposableEffect(binding.viewPagerMain) {
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                tabs.getOrNull(position)?.let { viewModel.selectTab(it) }
            }
        }
        binding.viewPagerMain.registerOnPageChangeCallback(callback)
        onDispose { binding.viewPagerMain.unregisterOnPageChangeCallback(callback) }
    }

    LaunchedEffect(Unit) {
        viewModel.setupListen()
        viewModel.startListen(context)
        viewModel.initTrivia(context)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.app_name)) },
            backgroundColor = MaterialTheme.colors.surface,
            actions = {
                IconButton(onClick = {
                    if (selectedTab == MainScreenHomeTab.COURSES) NavigationActivity.goToSearchCloudCourse(context)
                    else NavigationActivity.goToSearch(context)
                }) {
                    Icon(Icons.Filled.Search, contentDescription = null)
                }
                if (notificationViewModel.hasUser()) {
                    IconButton(onClick = { notifications.launch(NavigationActivity.getNotificationsActivityIntent(context)) }) {
                        BadgedBox(badge = { if (unread > 0) Badge { Text(if (unread > 20) "20+" else "$unread") } }) {
                            Icon(Icons.Filled.Notifications, contentDescription = null)
                        }
                    }
                }
            }
        )
        Spacer(modifier = Modifier.weight(1f))
        BottomNavigation(backgroundColor = MaterialTheme.colors.surface) {
            tabs.forEachIndexed { page, tab ->
                BottomNavigationItem(
                    selected = tab == selectedTab,
                    onClick = {
                        viewModel.selectTab(tab)
                        binding.viewPagerMain.setCurrentItem(page, false)
                    },
                    icon = { Icon(painterResource(tab.icon), contentDescription = null, modifier = Modifier.size(24.dp), tint = Color.Unspecified) },
                    // The caption style sets its own color, so the label repeats the selection check.
                    label = { Text(stringResource(tab.title), color = if (tab == selectedTab) primaryMain else colorMidDisabled) },
                    selectedContentColor = primaryMain,
                    unselectedContentColor = colorMidDisabled,
                )
            }
        }
    }
}
