/*
 * Builds the splash screen in Compose and holds the screen's state as remembered values that the
 * launched effects and the permission callback write to. The first effect gets the remote config
 * instance and setter lambdas, so it can set the update flag, the permission flag and the
 * first-time flag. The second effect handles deep links and restarts whenever the onboarding flag
 * or the permission flag changes. The third gets the notification permission launcher. Its result
 * either creates the default notification channel and moves onboarding on, or raises one of two
 * denial states that the screen shows.
 */
package com.norlaria.onboarding

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.cloud_messaging.R
import com.norlaria.onboarding.ui.screens.SplashScreen
import com.norlaria.onboarding.viewmodel.SplashViewModel
import org.koin.androidx.compose.getComposeViewModelOwner
import org.koin.androidx.compose.getViewModel

/**
 * The launcher: shows SplashContent, which decides where the app goes next.
 */
class SplashActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { NorlariaTheme { SplashContent(this) } }
    }
}

@Composable
fun SplashContent(activity: SplashActivity) {
    val context = LocalContext.current
    val owner = getComposeViewModelOwner()
    // The view model comes from Koin for the Compose owner, so it lives as long as the activity.
    val viewModel = getViewModel<SplashViewModel>(owner = owner.storeOwner)
    val remoteConfig = remember { FirebaseRemoteConfig.getInstance() }
    val dynamicLinks = remember { Firebase.dynamicLinks }

    var minimumVersion by remember { mutableStateOf(44L) }
    var needToUpdate by remember { mutableStateOf(false) }
    var isNotificationPermissionGranted by remember { mutableStateOf(false) }
    var deepLinkUrl by remember { mutableStateOf(String.EMPTY) }
    var isPermissionHandled by remember { mutableStateOf(false) }
    var isOpenLink by remember { mutableStateOf(false) }
    var loginSessionId by remember { mutableStateOf(String.EMPTY) }
    var isDeniedPermission by remember { mutableStateOf(false) }
    var isShowRequestPermissionRationale by remember { mutableStateOf(false) }
    // This value comes from the view model's flow, so a change from showOnBoardCompose recomposes
    // the screen and restarts the deep link effect below.
    val isFirstTimeInApp by viewModel.onWasShowOnBoard.collectAsState()
    var shouldCheckFirstTime by remember { mutableStateOf(false) }

    // The Unit key runs this effect once when the composable enters composition. The helper only
    // gets setter lambdas, so it can change state here without holding the variables.
    LaunchedEffect(Unit) {
        splashInitEffect(
            remoteConfig = remoteConfig,
            context = context,
            minimumVersion = { value -> minimumVersion = value },
            needToUpdate = { value -> needToUpdate = value },
            isPermissionHandled = { value -> isPermissionHandled = value },
            shouldCheckFirstTime = { value -> shouldCheckFirstTime = value }
        )
    }
    // Keyed on both values, this effect is cancelled and launched again each time either one
    // changes. For example, navigateToHome setting isPermissionHandled to true starts a fresh run.
    LaunchedEffect(isFirstTimeInApp, isPermissionHandled) {
        splashDeepLinkEffect(
            activity = activity,
            context = context,
            isPermissionHandled = isPermissionHandled,
            isFirstTimeInApp = isFirstTimeInApp,
            dynamicLinks = dynamicLinks
        )
    }

    // The launcher must be registered during composition, and the permission effect at the next
    // LaunchedEffect uses it, so it has to be declared first.
    val notificationPermissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            isNotificationPermissionGranted = isGranted
            // The denial branch only sets state on API 33 and above. Below that, a false result
            // leaves both denial flags unchanged.
            if (!isGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // When a rationale should be shown, the screen gets the rationale state.
                    // Otherwise the denial is treated as final and the denied-permission state is
                    // set.
                    if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        isShowRequestPermissionRationale = true
                    } else {
                        isDeniedPermission = true
                    }
                }
            } else {
                isPermissionHandled = true
                // The channel is created before onboarding moves on, so later notifications have a
                // channel to post to.
                createNotificationChannelDefault(activity)
                viewModel.showOnBoardCompose()
            }
        }
    LaunchedEffect(Unit) {
        splashPermissionEffect(
            notificationPermissionLauncher = notificationPermissionLauncher,
            viewModel = viewModel,
            activity = activity,
            shouldCheckFirstTime = { shouldCheckFirstTime },
            isPermissionHandled = { value -> isPermissionHandled = value },
            isNotificationPermissionGranted = { value -> isNotificationPermissionGranted = value }
        )
    }

    SplashScreen(
        forceUpdate = needToUpdate,
        showUpdateView = needToUpdate,
        updateTextMessage = String.EMPTY,
        showSettingDialog = isDeniedPermission,
        // Closing either permission dialog goes on without notifications.
        onSettingDialogDismissRequest = {
            isDeniedPermission = false
            isShowRequestPermissionRationale = false
            isPermissionHandled = true
            viewModel.showOnBoardCompose()
        },
        showNotificationPermissionRationale = isShowRequestPermissionRationale,
        goToSettings = {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        },
        requestNotificationPermission = {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        },
        onCloseUpdate = { needToUpdate = false },
        onUpdateNow = { showUpdateDialog(activity) }
    )
}

fun handleDeepLink(
    dynamicLinks: FirebaseDynamicLinks,
    activity: SplashActivity,
    context: Context,
) {
    // The link is read from the intent that launched the activity. Only a success listener is
    // attached, and its data is passed to splashDeepLinkHandler as it is, even when the intent
    // carried no link.
    dynamicLinks.getDynamicLink(activity.intent)
        .addOnSuccessListener({ pendingDynamicLinkData ->
            splashDeepLinkHandler(
                pendingDynamicLinkData = pendingDynamicLinkData,
                activity = activity,
                context = context
            )
        })
}

fun createNotificationChannelDefault(activity: SplashActivity) {
    // Create channel to show notifications.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channelId =
            activity.getString(R.string.default_notification_channel_id)
        val channelName =
            activity.getString(R.string.default_notification_channel_id)
        val channelDescription =
            activity.getString(R.string.default_notification_channel_text)
        // High importance lets notifications on this channel make sound and appear as heads-up
        // alerts.
        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel =
            NotificationChannel(channelId, channelName, importance).apply {
                description = channelDescription
            }
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)
    }
}

fun showUpdateDialog(activity: SplashActivity) {
    // ACTION_VIEW with an https store URL is handled by whichever installed app claims that link,
    // such as the store app or a browser.
    val marketplaceIntent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=com.norlaria.app")
    )
    activity.startActivity(marketplaceIntent)
}
