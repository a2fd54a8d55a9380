/*
 * Draws a full-width row that says whether the current balance allows withdrawal, with a button
 * that toggles the bottom sheet. The composable reads profileCompose during composition, so a new
 * value in that State recomposes the row. Only the ProfileModel half of the pair is used here.
 * Taps launch in coroutineScope because showing and hiding the sheet are suspend calls.
 */
package com.norlaria.profile.impl.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.purple
import com.norlaria.base.ui.salmon
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.profile.impl.viewmodel.model.ProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WalletButtonRow(
    private val profileCompose: State<Pair<ProfileModel, Boolean>>,
    private val coroutineScope: CoroutineScope,
    private val modalSheetState: ModalBottomSheetState
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The inner row keeps the warning icon and message together, 8dp apart, while
            // SpaceBetween pushes the button to the far end.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon appears only below 10, in step with the "not yet" text: a balance of 9
                // shows the icon and that text, while 10 shows neither.
                if (profileCompose.value?.first?.currentBalance.orZero() < 10) {
                    Icon(
                        imageVector = Icons.Rounded.Info,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = salmon
                    )
                }
                // Uses the complement of the icon's test (>= 10), so exactly one message shows for
                // any balance; a missing balance goes through orZero first.
                Text(
                    text = if (profileCompose.value?.first?.currentBalance.orZero() >= 10) "¡Ya puedes retirar! \uD83E\uDD73" else "Aún no puedes retirar",
                    color = salmon,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1
                )
            }

            Button(
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = purple),
                onClick = {
                    coroutineScope.launch {
                        when {
                            // A visible sheet is hidden and a hidden one is shown, so repeated
                            // taps alternate.
                            modalSheetState.isVisible -> modalSheetState.hide()
                            else -> modalSheetState.show()
                        }
                    }
                }
            ) {
                Text(text = "Ahora no")
            }
        }
    }
}
