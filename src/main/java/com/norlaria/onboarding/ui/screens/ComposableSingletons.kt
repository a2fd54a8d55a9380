/*
 * Keeps composable lambdas as properties of one object, so every caller reuses the same instance.
 */
package com.norlaria.onboarding.ui.screens

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import com.norlaria.base.ui.colorMid

@Suppress("PrivatePropertyName")
object ComposableSingletons {

    /**
     * With a null contentDescription, accessibility services do not announce the icon.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(Icons.Rounded.Close, contentDescription = null, tint = colorMid)
    }

    /**
     * Fixed flags, empty text and no-op callbacks let SplashScreen render while ignoring every
     * interaction.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        SplashScreen(
            forceUpdate = false,
            showUpdateView = false,
            updateTextMessage = "",
            showSettingDialog = false,
            onSettingDialogDismissRequest = {},
            showNotificationPermissionRationale = false,
            goToSettings = {},
            requestNotificationPermission = {},
            onCloseUpdate = {},
            onUpdateNow = {}
        )
    }

    /**
     * lambda-2 is drawn inside a Surface, which supplies its background and content colors.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Surface(content = `lambda-2`)
    }
}
