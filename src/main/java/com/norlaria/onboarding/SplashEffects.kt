/*
 * The side effects SplashContent launches: reading the minimum version from Remote Config, asking
 * for the notification permission, and, once the permission flow has ended and the view model has
 * decided, leaving the splash for onboarding, a shared video or the main screen.
 */
package com.norlaria.onboarding

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.onboarding.ui.OnboardingActivity
import com.norlaria.onboarding.viewmodel.SplashViewModel
import com.norlaria.onboarding.viewmodel.state.SplashState

/**
 * Remote Config key of the lowest version code allowed to run; its default is in
 * res/xml/remote_config_defaults.
 */
private const val MINIMUM_VERSION_KEY = "minimum_version_android"
private const val MINIMUM_VERSION_DEFAULT = 44L

/**
 * An app older than the minimum version must update first, so the first-run check only goes on
 * when no update is needed. The permission counts as handled when it is already granted.
 */
fun splashInitEffect(
    remoteConfig: FirebaseRemoteConfig,
    context: Context,
    minimumVersion: (Long) -> Unit,
    needToUpdate: (Boolean) -> Unit,
    isPermissionHandled: (Boolean) -> Unit,
    shouldCheckFirstTime: (Boolean) -> Unit,
) {
    remoteConfig.setDefaultsAsync(mapOf(MINIMUM_VERSION_KEY to MINIMUM_VERSION_DEFAULT))
    remoteConfig.fetchAndActivate().addOnCompleteListener {
        val minimum = remoteConfig.getString(MINIMUM_VERSION_KEY).toLongOrNull() ?: MINIMUM_VERSION_DEFAULT
        val versionCode = PackageInfoCompat.getLongVersionCode(
            context.packageManager.getPackageInfo(context.packageName, 0)
        )
        minimumVersion(minimum)
        needToUpdate(versionCode < minimum)
        shouldCheckFirstTime(versionCode >= minimum)
    }
    if (hasNotificationPermission(context)) isPermissionHandled(true)
}

/**
 * Asks for the notification permission when it is missing; otherwise creates the default channel
 * and lets the view model decide between onboarding and main.
 */
fun splashPermissionEffect(
    notificationPermissionLauncher: ActivityResultLauncher<String>,
    viewModel: SplashViewModel,
    activity: SplashActivity,
    shouldCheckFirstTime: () -> Boolean,
    isPermissionHandled: (Boolean) -> Unit,
    isNotificationPermissionGranted: (Boolean) -> Unit,
) {
    if (!shouldCheckFirstTime()) return
    if (!hasNotificationPermission(activity)) {
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        isNotificationPermissionGranted(true)
        isPermissionHandled(true)
        createNotificationChannelDefault(activity)
        viewModel.showOnBoardCompose()
    }
}

/**
 * Leaves the splash once the permission flow has ended: the first run goes to the onboarding
 * carousel, later runs to the shared link or the main screen.
 */
fun splashDeepLinkEffect(
    activity: SplashActivity,
    context: Context,
    isPermissionHandled: Boolean,
    isFirstTimeInApp: SplashState,
    dynamicLinks: FirebaseDynamicLinks,
) {
    if (!isPermissionHandled) return
    when (isFirstTimeInApp) {
        SplashState.ShowOnboard -> {
            OnboardingActivity.startActivity(context)
            activity.finish()
        }
        SplashState.ShowMain -> handleDeepLink(dynamicLinks, activity, context)
        SplashState.Idle -> Unit
    }
}

/**
 * A shared video link ends in <user id>/<video id> (video BuilderDynamicLink); any other link, or
 * none, opens the main screen.
 */
fun splashDeepLinkHandler(
    pendingDynamicLinkData: PendingDynamicLinkData?,
    activity: SplashActivity,
    context: Context,
) {
    val ids = pendingDynamicLinkData?.link?.pathSegments?.takeLast(2).orEmpty()
    if (ids.size == 2 && ids.all { it.toLongOrNull() != null }) {
        NavigationActivity.goToMainActivityNewTaskWithDetailVideoByDeepLink(context, ids.last())
    } else {
        NavigationActivity.goToMainActivityNewTask(context)
    }
    activity.finish()
}

private fun hasNotificationPermission(context: Context): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
        PackageManager.PERMISSION_GRANTED
