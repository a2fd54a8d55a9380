/*
 * Builds the registration screen: a full-size Scaffold whose toolbar shows the title and calls
 * onBack, with a white ConstraintLayout body filled by ConstraintLayoutContent. The screen owns
 * the email, password and visibility state and passes those holders down along with navigateTo and
 * the context.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.components.NorlariaToolbar

@Composable
fun RegisterScreen(
    onBack: () -> Unit = {},
    navigateTo: (String) -> Unit = {}
) {
    // Email and password text use plain remember, so they survive recomposition but reset when the
    // activity is recreated.
    val emailText = remember { mutableStateOf("") }
    val passText = remember { mutableStateOf("") }
    // rememberSaveable keeps the show-password choice across configuration changes such as
    // rotation.
    val passwordVisible = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    // The Scaffold's paddingValues keep the body clear of the toolbar; background is applied
    // before padding, so the white also covers the padded area.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            NorlariaToolbar(
                title = "Registro",
                titleTextColor = dark2,
                onClick = onBack
            )
        }
    ) { paddingValues ->
        ConstraintLayout(
            modifier = Modifier
                .background(white)
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // Receives the MutableState holders themselves, so writes made inside update this
            // screen's state.
            ConstraintLayoutContent(
                this, {}, navigateTo, emailText, passwordVisible, passText, context
            )()
        }
    }
}

@Preview
@Composable
fun RegisterScreenPreview() {
    NorlariaTheme {
        Surface { RegisterScreen({}, {}) }
    }
}

const val urlTerms = "https://company.example/terminos-y-condiciones"

const val urlTreatmentData = "https://company.example/tratamiento-datos-personales"
