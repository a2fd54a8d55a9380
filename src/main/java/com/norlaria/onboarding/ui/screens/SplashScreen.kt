/*
 * Renders the splash screen as a stateless composable whose visible layers are chosen entirely by
 * boolean flags from the caller. The logo on a white background is always emitted first. An update
 * prompt, a settings dialog and a notification-permission dialog are then each emitted only when
 * their own flag is true, and nothing stops several of them appearing together. Every user action
 * is reported upward through the lambda parameters, so the caller owns the state and must change
 * the flags in response to the close, update, dismiss and settings callbacks.
 */
package com.norlaria.onboarding.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.norlaria.base.R
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaTheme

/**
 * Holds no state of its own: every flag and message comes from the caller, so recomposing with new
 * values is the only way to show or hide a layer.
 */
@Composable
fun SplashScreen(
    forceUpdate: Boolean,
    showUpdateView: Boolean,
    updateTextMessage: String,
    showSettingDialog: Boolean,
    onSettingDialogDismissRequest: () -> Unit,
    showNotificationPermissionRationale: Boolean,
    goToSettings: () -> Unit,
    requestNotificationPermission: () -> Unit,
    onCloseUpdate: () -> Unit,
    onUpdateNow: () -> Unit,
) {

    Box(
        modifier = Modifier.fillMaxSize().background(white),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_logo_norlaria),
            contentDescription = null
        )
    }

    // Shown only while showUpdateView is true. It fills the screen with the same white background
    // and 30 dp of padding, with the close button at the top right, the message in the centre and
    // the update button at the bottom.
    if (showUpdateView) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(white)
                .padding(30.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The update prompt can only be closed when the update is optional
            if (!forceUpdate) {
                IconButton(
                    onClick = onCloseUpdate,
                    modifier = Modifier.align(Alignment.TopEnd),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Cerrar"
                    )
                }
            }

            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(28.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_logo_norlaria),
                    contentDescription = null,
                    modifier = Modifier.size(75.dp)
                )
                // A blank updateTextMessage falls back to the built-in default wording, so callers
                // can pass an empty string to get the stock message.
                Text(
                    text = updateTextMessage.ifEmpty {
                        "Actualiza la app y conoce las últimas novedades que tenemos para ti"
                    },
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h1,
                )
            }

            // Rendered whatever the value of forceUpdate, so updating is always offered; when the
            // update is forced it is the only action left.
            NorlariaButton(
                Modifier.align(Alignment.BottomCenter),
                "Actualizar ahora",
                onClick = onUpdateNow
            )
        }
    }

    // Tapping outside or pressing back calls onSettingDialogDismissRequest, and the dialog stays
    // up until the caller clears showSettingDialog.
    if (showSettingDialog) {
        Dialog(onDismissRequest = onSettingDialogDismissRequest) {
            Card(
                shape = RoundedCornerShape(8.dp), backgroundColor = white
            ) {
                SettingsDialogContent(goToSettings)
            }
        }
    }

    // Uses the same dismiss callback and goToSettings action as the settings dialog, so the caller
    // cannot tell which dialog was dismissed; if both flags are true, both dialogs are emitted.
    if (showNotificationPermissionRationale) {
        Dialog(onDismissRequest = onSettingDialogDismissRequest) {
            Card(
                shape = RoundedCornerShape(8.dp), backgroundColor = white
            ) {
                NotificationPermissionContent(goToSettings)
            }
        }
    }
}

@Preview
@Composable
private fun PreviewSplashScreen() {
    NorlariaTheme {

    }
}
