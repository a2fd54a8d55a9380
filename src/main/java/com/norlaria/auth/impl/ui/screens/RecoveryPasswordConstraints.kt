/*
 * Lays out the password-recovery form inside a caller's ConstraintLayoutScope: a fixed subtitle,
 * an email input bound to a shared MutableState, and a send button chained below it. Each
 * composition resets the scope and creates fresh refs, then notifies the caller if the scope's
 * helper hash changed.
 */
// helpersHashCode is @PublishedApi internal in constraintlayout-compose.
@file:Suppress("INVISIBLE_REFERENCE")

package com.norlaria.auth.impl.ui.screens

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaInput
import com.norlaria.base.ui.utils.isValidEmail

@Composable
internal fun RecoveryPasswordConstraints(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    emailText: MutableState<String>
) {
    // Taken before reset so the comparison at the end can tell whether this pass altered the
    // helpers.
    val helperLst = +scope.helpersHashCode
    // Runs before createRefs so references from an earlier composition are cleared first.
    scope.reset()
    with(scope) {
        val (recoverySubtitleText, recoveryEmailField, recoverySendButton) = createRefs()
        Text(
            "Ingresa el correo electrónico con el que regístraste, y te enviaremos las instrucciones para actualizar tu contraseña.",
            modifier = Modifier.constrainAs(recoverySubtitleText, TopConstraints),
            style = MaterialTheme.typography.subtitle2
        )
        NorlariaInput(
            modifier = Modifier.constrainAs(
                recoveryEmailField,
                remember(recoverySubtitleText) { EmailBelowConstraints(recoverySubtitleText) }
            ),
            label = "Correo",
            keyboardType = KeyboardType.Email,
            onValue = emailText.value,
            onValueChange = remember { EmailTextChange(emailText) }
        )
        NorlariaButton(
            modifier = Modifier.constrainAs(
                recoverySendButton,
                remember(recoveryEmailField) { BelowEmailConstraints(recoveryEmailField) }
            ),
            text = "Enviar",
            enabled = emailText.value.isValidEmail(),
            onClick = NoOpAction
        )
    }
    // Tell the layout to re-measure when helpers changed during this composition.
    if (helperLst != scope.helpersHashCode) onHelpersChanged()
}
