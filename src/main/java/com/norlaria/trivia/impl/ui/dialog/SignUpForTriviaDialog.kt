/*
 * Shows a modal card that invites the user to sign up for a trivia, with a close icon, a picture,
 * a heading, a blurb and a sign-up button. The dialog keeps no state: tapping the button calls
 * signUpForTrivia, and every dismissal path calls onClose. The caller decides when it appears and
 * must stop composing it to hide it.
 */
package com.norlaria.trivia.impl.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.norlaria.base.ui.purple
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.trivia.R

@Composable
fun SignUpForTriviaDialog(
    signUpForTrivia: () -> Unit,
    onClose: () -> Unit,
) {
    // Back presses and taps outside the card trigger onDismissRequest, so they behave exactly like
    // the close icon.
    Dialog(onDismissRequest = { onClose() }) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(10.dp),
            backgroundColor = white,
        ) {
            // spacedBy puts 16dp between each pair of children, so none of them needs its own
            // margins.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // align(End) overrides the column's centering for this child only, pinning the
                // close icon to the right edge.
                IconButton(
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.End),
                    onClick = { onClose() },
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                    )
                }
                // The picture is decorative, so a null contentDescription keeps screen readers
                // from announcing it.
                Image(
                    painter = painterResource(id = R.drawable.ic_face_glasses,),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                )
                // The embedded newline forces the heading onto two centered lines whatever the
                // width.
                Text(
                    text = "Estás a tiempo de inscribirte\n" +
                            "para participar en la trivia",
                    style = MaterialTheme.typography.h3,
                    textAlign = TextAlign.Center,
                )
                // Filling the width lets the centered blurb wrap across the whole column.
                Text(
                    text = "¡No te pierdas la oportunidad de ser parte de esta" +
                            " emocionante competencia y ganar increíbles premios!",
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h4
                )
                // Signing up does not close the dialog by itself; the caller must hide it if
                // needed.
                NorlariaButton(onClick = { signUpForTrivia() }, text = "¡Inscribirme!", backgroundColor = purple)
            }
        }
    }
}

/**
 * The no-op callbacks mean taps in the preview do nothing.
 */
@Preview
@Composable
private fun SignUpForTriviaDialogPreview() {
    NorlariaTheme {
        SignUpForTriviaDialog(
            signUpForTrivia = {},
            onClose ={}
        )
    }
}
