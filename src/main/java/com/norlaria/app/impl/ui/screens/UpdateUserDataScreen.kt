/*
 * Shows a form for editing first name, last name and username. The stateful entry point collects
 * the view model's user, username-exists flag and loading flag as Compose state and passes them to
 * a stateless content composable. That composable keeps its own editable copies of the three
 * fields and returns them through its save callback. The save callback hands the values to the
 * view model's validateUserName. While loading, a dimmed box with a spinner is drawn.
 */
package com.norlaria.app.impl.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norlaria.app.impl.viewmodel.UpdateUserDataViewModel
import com.norlaria.base.ui.alternDanger
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaInput
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.noRippleClickable
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.white
import com.norlaria.session.impl.repository.entities.UserEntity
import org.koin.androidx.compose.getViewModel

@Composable
fun UpdateUserDataScreen(
    model: UpdateUserDataViewModel = getViewModel(),
    completeUserData: () -> Unit
) {
    // Each collectAsState delegate recomposes this function whenever its flow emits, so the
    // content always receives the view model's latest user, error flag and loading flag.
    val user by model.user.collectAsState()
    val usernameExists by model.usernameExists.collectAsState()
    val loading by model.loading.collectAsState()

    UpdateUserDataContent(
        entity = user,
        usernameExists = usernameExists,
        loading = loading
    ) { name, lastName, username ->
        model.validateUserName(name, lastName, username) {
            // completeUserData is called only from inside the lambda handed to validateUserName,
            // so leaving the screen happens when the view model invokes that lambda, not directly
            // when Save is tapped.
            completeUserData()
        }
    }
}

@Composable
fun UpdateUserDataContent(
    entity: UserEntity?,
    usernameExists: Boolean,
    loading: Boolean,
    onClickSave: (name: String, lastName: String, username: String) -> Unit
) {
    // remember has no key, so the initial text is read from entity only on first composition. If
    // the user arrives later, for example null first and then loaded, these fields keep their
    // first values instead of refreshing.
    var name by remember { mutableStateOf(entity?.firstName ?: "") }
    var lastName by remember { mutableStateOf(entity?.lastName ?: "") }
    var username by remember { mutableStateOf(entity?.username ?: "") }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = white)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            NorlariaInput(
                label = "Nombre",
                onValue = name,
                onValueChange = { name = it }
            )
            NorlariaInput(
                label = "Apellido",
                onValue = lastName,
                onValueChange = { lastName = it }
            )
            Column {
                // The error flag comes from view model state, not from the local text, so the red
                // state and message stay visible while the user types until the view model changes
                // usernameExists.
                NorlariaInput(
                    isError = usernameExists,
                    label = "Nombre de usuario",
                    onValue = username,
                    onValueChange = { username = it }
                )
                if (usernameExists) {
                    Text(
                        modifier = Modifier.padding(start = 10.dp, top = 4.dp),
                        text = "Este nombre de usuario ya existe",
                        style = MaterialTheme.typography.body2,
                        color = alternDanger
                    )
                }
            }
        }
        // Save is enabled only when all three strings are non-empty. Whitespace counts as content,
        // so a name of " " still enables the button.
        NorlariaButton(
            text = "Guardar",
            enabled = name.isNotEmpty() && lastName.isNotEmpty() && username.isNotEmpty(),
            onClick = {
                onClickSave(name, lastName, username)
            }
        )
    }
    if (loading) {
        // The empty noRippleClickable takes taps on the dimmed area without running any action or
        // showing a ripple.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f))
                .noRippleClickable {},
            contentAlignment = Alignment.TopStart
        ) {
            // align(Alignment.Center) overrides the box's TopStart contentAlignment for this
            // child, so the 24 dp spinner is centred.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                color = primaryMain,
                strokeWidth = 3.dp
            )
        }
    }
}

//region Preview

@Composable
private fun PreviewUpdateUserDataScreen() {
    NorlariaTheme {
        // The default model argument is used here, so getViewModel resolves
        // UpdateUserDataViewModel through Koin. The empty trailing lambda is completeUserData.
        UpdateUserDataScreen {}
    }
}

//endregion
