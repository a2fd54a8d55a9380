/*
 * Builds the password-recovery screen: a full-size Scaffold whose toolbar shows the title and
 * calls onNavBack, with a white ConstraintLayout body filled by RecoveryPasswordConstraints. The
 * screen owns the email state and passes that holder down.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.norlaria.base.ui.components.NorlariaToolbar
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.white

@Composable
fun RecoveryPasswordScreen(onNavBack: () -> Unit = {}) {
    val emailText = remember { mutableStateOf("") }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            NorlariaToolbar(title = "Recuperar contraseña", titleTextColor = dark2, onClick = onNavBack)
        }
    ) { paddingValues ->
        ConstraintLayout(
            modifier = Modifier
                .background(white)
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            RecoveryPasswordConstraints(this, {}, emailText)
        }
    }
}
