/*
 * Shows a modal notice that the player has been eliminated and can keep watching as a spectator
 * with chat access. Every way out of the dialog calls the same onClose callback. The dialog stays
 * on screen only while this composable is in composition, so the caller must stop composing it
 * when onClose fires.
 */
package com.norlaria.trivia.impl.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.trivia.R

/**
 * With the default empty onClose, the close icon, the button and a back press do nothing, and the
 * dialog stays open.
 */
@Composable
fun WasEliminatedDialog(
    onClose: () -> Unit = {}
) {
    // A back press or a tap outside the card goes to the same onClose as the close icon and the
    // button, so all exits behave the same.
    Dialog(
        onDismissRequest = onClose
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
            ,
            shape = RoundedCornerShape(10.dp),
            backgroundColor = white
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 14.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Align.End overrides the column's centered alignment, placing the close icon at
                // the card's right edge.
                IconButton(
                    modifier = Modifier.align(Alignment.End),
                    onClick = { onClose() },
                    content = { Icon(Icons.Default.Close, null) }
                )

                // A null contentDescription makes accessibility services skip the image as
                // decorative.
                Image(
                    painter = painterResource(R.drawable.ic_face_eliminated),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )

                Text(
                    "Acabas de ser eliminado",
                    style = MaterialTheme.typography.h3
                )

                // fillMaxWidth gives TextAlign.Center the full row to work with, so each wrapped
                // line is centered and not just the text block.
                Text(
                    "Ya no puedes participar pero podrás seguir como espectador y tener acceso al chat.",
                    style = MaterialTheme.typography.h4,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp)
                )

                NorlariaButton(
                    text = "Seguir viendo",
                    onClick = { onClose() }
                )
            }
        }
    }
}
/**
 * The preview uses the no-op onClose, so its buttons are inert.
 */
@Preview
@Composable
private fun PreviewWasEliminatedDialog() {
    NorlariaTheme {
        WasEliminatedDialog()
    }
}
