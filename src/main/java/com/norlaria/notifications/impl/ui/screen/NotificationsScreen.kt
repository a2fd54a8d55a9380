/*
 * Renders a paginated list that mixes classic and marketing notifications, read from the view
 * model's state flows, and sends each tap to a video, a profile, a course, a web page, a caller
 * callback or a dialog on this screen. The view model's flows are collected as Compose state, and
 * the list reloads from scratch on every resume and on every pull-to-refresh. When the last row is
 * composed, a local flag flips and a launched effect reads it, then asks for the next page using
 * the view model's offsets and has-next flags. The dialog's visibility and the marketing
 * notification it shows are local remembered state, set by the tap handler.
 */
package com.norlaria.notifications.impl.ui.screen

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.norlaria.base.R
import com.norlaria.base.ui.black
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.notifications.impl.ui.components.LoadingItem
import com.norlaria.video.impl.ui.activities.NewWebViewActivity
import com.norlaria.notifications.impl.ui.components.NotificationItem
import com.norlaria.notifications.impl.ui.components.NotificationItemMKT
import com.norlaria.notifications.impl.ui.utils.NotificationTargetTypes
import com.norlaria.notifications.impl.viewmodel.NotificationsViewModel
import com.norlaria.notifications.impl.viewmodel.model.NotificationType
import com.norlaria.notifications.impl.viewmodel.model.TypeMKTNotification
import com.norlaria.notifications.impl.viewmodel.model.TypeOldNotification
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

/**
 * The two callbacks are called only for the marketing paths "PREMIUM" and "ranking". The view
 * model defaults to a Koin-provided instance, so a caller can pass its own instead.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun NotificationsScreen(viewModel: NotificationsViewModel = getViewModel(),
                        goToTrivias: () -> Unit,
                        goToRanking: () -> Unit) {

    val context = LocalContext.current
    // The LazyColumn and the paging effect share this list state; the effect reads its visible
    // items to see whether the final row is on screen.
    val state = rememberLazyListState()
    // collectAsState recomposes the screen whenever the view model publishes a new list, loading
    // flag or paging flag.
    val notifications = viewModel.notifications.collectAsState()
    val loading = viewModel.loading.collectAsState()
    val loadingMoreNotifications = viewModel.loadingMoreNotifications.collectAsState()

    // loadingMore triggers the paging effect: the last row sets it true and the effect sets it
    // back to false, so the effect key changes twice for each page request.
    var loadingMore by remember { mutableStateOf(false) }
    // showDialog and mktNotification are set together by a Simple marketing tap; the dialog reads
    // its title and body from mktNotification and shows empty text when that is null.
    var showDialog by remember { mutableStateOf(false) }
    var mktNotification by remember { mutableStateOf<TypeMKTNotification?>(null) }

    // The follow flag returned by the profile screen is read but not used further
    val launcherProfileResultFollow = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val isFollowing = result.data?.getBooleanExtra("ARG_RESULT_DATA_FOLLOW", false).orFalse()

            }
        })

    val lifecycleOwner = LocalLifecycleOwner.current
    // The lifecycle observer runs getNotifications on every ON_RESUME, including when the user
    // comes back from a video, profile or web screen. Keying on the owner means a new owner
    // removes the old observer in onDispose before a new one is added, so reloads are not doubled.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.loadNotifications()
            }
        }
        // Adding an observer to a lifecycle that is already resumed delivers the events up to
        // ON_RESUME right away, and that is how the first load starts.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Requests the next page once the last item has been shown
    LaunchedEffect(loadingMore){
        // The effect also restarts when loadingMore goes back to false; that run does nothing.
        if(loadingMore){
            // count is the number of loaded rows. For example, 20 rows means the last visible item
            // must have index 19.
            val count = notifications.value.count().orZero()
            var requested = false
            if(viewModel.hasNextItemsOld){
                // Classic notifications are requested only when the last visible item is exactly
                // the final row. If the layout has not caught up with a longer list, no request is
                // made on that run.
                state.layoutInfo.visibleItemsInfo.lastOrNull()?.let { item->
                    if(item.index == count -1) {
                        // The flag is cleared before the request so that a second trigger before
                        // the response cannot send the same offsets again. The view model must set
                        // it again for later pages to load.
                        viewModel.hasNextItemsOld = false

                        // A request is sent only while the loaded count is no more than the totals
                        // of both types combined. For example, 20 loaded against 12 classic plus
                        // 15 marketing (27) still requests, while 30 loaded does not.
                        if (count <= viewModel.totalItemCountOld.orZero() + viewModel.totalItemCountMKT.orZero()) {
                            requested = true
                            viewModel.getMoreNotifications(
                                viewModel.nextOffSetOld,
                                viewModel.nextOffSetMKT
                            )
                        }
                    }
                }
            }

            // The marketing branch does not check visibility. Both branches call
            // getMoreNotifications with both offsets, so this branch skips the call when the
            // classic branch already sent one on this run.
            if(viewModel.hasNextItemsMKT){
                viewModel.hasNextItemsMKT = false
                if (!requested && count <= viewModel.totalItemCountOld.orZero() + viewModel.totalItemCountMKT.orZero()) {
                    viewModel.getMoreNotifications(
                        viewModel.nextOffSetOld,
                        viewModel.nextOffSetMKT
                    )
                }
            }
            // Resetting the flag lets the last row set it true again on a later composition, which
            // runs this effect once more.
            loadingMore = false
        }
    }

    val coroutineScope = rememberCoroutineScope()
    var refreshing by remember { mutableStateOf(false) }

    // The indicator stays visible for a fixed 1.5 seconds, then the reload starts. refreshing goes
    // back to false as soon as getNotifications returns.
    fun refresh() = coroutineScope.launch {
        refreshing = true
        delay(1500)
        viewModel.loadNotifications()
        refreshing = false
    }

    // The pull-refresh state reads refreshing to show the indicator, and it calls refresh when the
    // user releases past the pull threshold.
    val pullRefreshState = rememberPullRefreshState(refreshing, ::refresh)

    // While the view model reports loading, the loader takes the place of the header, the list and
    // the refresh indicator.
    if (loading.value) {
        NorlariaLoader(20.dp)
    } else {
        Box(Modifier.pullRefresh(pullRefreshState)) {
            Column(modifier = Modifier.fillMaxSize()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = white)
                        .padding(horizontal = 20.dp)
                        .padding(top = 18.dp, bottom = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(11.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = "Notificaciones", style = MaterialTheme.typography.h3)
                }
                LazyColumn(
                    state = state,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Each row draws either a classic or a marketing item. Both tap handlers mark
                    // the notification as read before they navigate.
                    items(notifications.value) { notification ->
                            when (notification) {
                                is TypeOldNotification -> {
                                    NotificationItem(
                                        notification = notification
                                    ) {
                                        viewModel.readNotification(notification.id)
                                        // redirectType picks the destination. Any value not listed
                                        // here only marks the notification as read.
                                        when (notification.redirectType) {
                                            NotificationTargetTypes.TargetVideo.value -> {
                                                // For a video target, the comment id key gets
                                                // targetId. Comments open only when targetType
                                                // equals the comment type.
                                                val bundle = bundleOf(
                                                    "VIDEO_ID_KEY" to notification.redirectId,
                                                    "SHOW_COMMENTS_KEY" to (notification.targetType == NotificationTargetTypes.TargetComment.value),
                                                    "COMMENT_ID_KEY" to notification.targetId
                                                )
                                                NavigationActivity.goToNanoVideoDetail(context, bundle)
                                            }

                                            NotificationTargetTypes.TargetComment.value -> {
                                                // For a comment target, the video comes from
                                                // redirectId and the comment to open comes from
                                                // targetId.
                                                val bundle = bundleOf(
                                                    "VIDEO_ID_KEY" to notification.redirectId,
                                                    "SHOW_COMMENTS_KEY" to (notification.targetType == NotificationTargetTypes.TargetComment.value),
                                                    "COMMENT_ID_KEY" to notification.targetId
                                                )
                                                NavigationActivity.goToNanoVideoDetail(
                                                    context,
                                                    bundle
                                                )
                                            }

                                            NotificationTargetTypes.TargetUser.value -> {
                                                val bundle = bundleOf(
                                                    "idUser" to notification.redirectId.toLong(),
                                                    "isOtherProfile" to true,
                                                    "isCloseIcon" to false
                                                )
                                                // The profile opens through the result launcher so
                                                // that the screen's result comes back to
                                                // launcherProfileResultFollow.
                                                val intent = NavigationActivity.getProfileActivityIntent(
                                                    context,
                                                    bundle
                                                )
                                                launcherProfileResultFollow.launch(intent)
                                            }
                                        }
                                    }
                                }

                                is TypeMKTNotification -> {
                                    NotificationItemMKT(
                                        notification = notification
                                    ) {
                                        viewModel.readNotification(notification.id)
                                        // When objectNotification is null, no branch matches and
                                        // the tap only marks the notification as read.
                                        when (notification.objectNotification?.type) {
                                            NotificationType.Url.value -> {
                                                val externalLink = notification.objectNotification.externalLink
                                                if (externalLink != null) {
                                                    // The link reaches NewWebViewActivity under the
                                                    // "url" extra. A null link does nothing
                                                    // beyond marking the notification as read.
                                                    val intent = Intent(context, NewWebViewActivity::class.java)
                                                    intent.putExtra("url", externalLink)
                                                    context.startActivity(intent)
                                                }
                                            }

                                            NotificationType.Path.value -> {
                                                val path = notification.objectNotification.path
                                                if (path != null) {
                                                    // A path prefix picks the landing screen: "C-42"
                                                    // opens course "42" and "Z-7" opens specialization
                                                    // "7". Any other path is compared whole against
                                                    // fixed keywords.
                                                    if (path.startsWith("C-")) {
                                                        val idPath = path.removePrefix("C-")
                                                        NavigationActivity.goToLandingCourse(
                                                            context,
                                                            idPath
                                                        )
                                                    } else if (path.startsWith("Z-")) {
                                                        val idPath = path.removePrefix("Z-")
                                                        NavigationActivity.goToLandingSpecialization(
                                                            context,
                                                            idPath
                                                        )
                                                    } else
                                                        when (path) {
                                                            "PREMIUM" -> {
                                                                goToTrivias()
                                                            }

                                                            "ranking" -> {
                                                                goToRanking()
                                                            }

                                                            else -> {}
                                                        }
                                                }
                                            }

                                            NotificationType.Video.value -> {
                                                val videoId = notification.objectNotification.videoId
                                                // The id is converted to Int before it goes into the
                                                // bundle; a null videoId puts null under
                                                // VIDEO_ID_KEY. Comments are never opened for this
                                                // target.
                                                val bundle = bundleOf(
                                                    "VIDEO_ID_KEY" to videoId?.toInt(),
                                                    "SHOW_COMMENTS_KEY" to false
                                                )
                                                NavigationActivity.goToNanoVideoDetail(context, bundle)
                                            }

                                            NotificationType.Simple.value -> {
                                                // Simple notifications have no destination; their
                                                // title and body are shown in the dialog below.
                                                showDialog = true
                                                mktNotification = notification
                                            }
                                        }
                                    }

                                }
                            }

                        // last() is safe here because this block runs only when the list has at
                        // least one item. The match uses equals, and the !loadingMore check stops
                        // the flag from being set again while a run is pending; with no page left
                        // to ask for, the flag stays down (else effect and row would loop).
                        if (notification == notifications.value.last() && !loadingMore &&
                            (viewModel.hasNextItemsOld || viewModel.hasNextItemsMKT)) {
                            loadingMore = true
                        }
                    }
                    // A spinner row is added at the end while the view model fetches the next
                    // page.
                    if (loadingMoreNotifications.value) {
                        item {
                            LoadingItem()
                        }
                    }
                }
            }

            // The indicator is drawn last in the Box so it sits above the list at the top centre,
            // with a white background and primaryMain content.
            PullRefreshIndicator(
                refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter), white, primaryMain, false
            )
        }
    }

    // The dialog is composed outside the loading check, so it stays open even if a reload swaps
    // the list for the loader.
    if(showDialog){
        Dialog(
            onDismissRequest = { showDialog = false},
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true
            )
        ) {
            Card(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
                shape = RoundedCornerShape(16.dp),
                backgroundColor = white) {

                    Column(modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start) {
                        Row(modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top) {
                            // Both the close button and the dismiss callback only hide the dialog.
                            // mktNotification keeps its value until the next Simple tap replaces
                            // it.
                            IconButton(onClick = { showDialog = false }) {
                                Icon(painter = painterResource(R.drawable.ic_close), tint = black, contentDescription = "close button")
                            }
                        }


                        // The title and body are centred across the full card width, and missing
                        // text is shown as an empty line.
                        Text(text = mktNotification?.objectNotification?.title?:"",
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h3,
                            modifier = Modifier.fillMaxWidth().wrapContentSize(align = Alignment.Center))
                        Text(text = mktNotification?.objectNotification?.body?:"",
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1, modifier = Modifier.fillMaxWidth().wrapContentSize(align = Alignment.Center))
                    }

            }
        }
    }
}
