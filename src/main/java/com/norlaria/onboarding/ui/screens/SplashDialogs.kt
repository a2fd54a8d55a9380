/*
 * Bodies of the two splash dialogs about notifications: the one shown after the permission was
 * denied for good, which can only be granted from the app settings, and the rationale shown after
 * a first denial. Both offer a button to the app settings; closing the dialog is up to the caller.
 */
package com.norlaria.onboarding.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.components.NorlariaButton

@Composable
fun SettingsDialogContent(goToSettings: () -> Unit) {
    SplashDialogContent(
        title = "Notificaciones desactivadas",
        message = "Para enterarte de nuevas trivias, cursos y premios, activa las notificaciones desde la configuración de la app.",
        goToSettings = goToSettings
    )
}

@Composable
fun NotificationPermissionContent(goToSettings: () -> Unit) {
    SplashDialogContent(
        title = "Activa las notificaciones",
        message = "Te avisaremos cuando empiece una trivia en vivo o haya novedades para ti. Puedes activarlas en la configuración de la app.",
        goToSettings = goToSettings
    )
}

@Composable
private fun SplashDialogContent(title: String, message: String, goToSettings: () -> Unit) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, textAlign = TextAlign.Center, style = MaterialTheme.typography.h1)
        Text(text = message, textAlign = TextAlign.Center, style = MaterialTheme.typography.body1)
        NorlariaButton(Modifier.fillMaxWidth(), "Ir a configuración", onClick = goToSettings)
    }
}
