/*
 * Draws a white bottom panel for a trivia. It shows a banner with rounded top corners, fed the
 * time and the next-trivia flag, then a row with the formatted enrolled count and one action
 * button. The trivia's enrolled state picks which button appears. signUpForTrivia is the only
 * callback that leaves this composable. Nothing is remembered here, so each recomposition redraws
 * from the arguments alone.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.google.firebase.Timestamp
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.purple
import com.norlaria.base.ui.purple20
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.IconButtonNorlaria
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.formatWithCommas
import com.norlaria.trivia.R
import com.norlaria.trivia.impl.viewmodel.model.Trivia

/**
 * Holds no state of its own, so the button switches only after the caller passes a trivia whose
 * amIEnrolled has changed.
 */
@Composable
fun NorlariaBottomBarTrivia(
    trivia: Trivia,
    time: Long,
    isNextTrivia: Boolean,
    signUpForTrivia: () -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Only the top corners are rounded, so the banner sits flush against the rest of the panel
        // below it; time and isNextTrivia are passed through unchanged.
        ItemBannerTrivia(
            time = time,
            isNextTrivia = isNextTrivia,
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
        )

        // spacedBy keeps a fixed 20.dp gap between the count column and the button instead of
        // pushing the button to the far edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top
        ) {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Text(
                    text = "Inscritos",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.caption
                )

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // With a null contentDescription, accessibility services skip this icon and
                    // announce only the label and the count.
                    Image(
                        painter = painterResource(R.drawable.ic_students),
                        contentDescription = null
                    )

                    // formatWithCommas turns the raw enrolled total into display text.
                    Text(
                        text = trivia.numberOfEnrolled.formatWithCommas(),
                        fontWeight = FontWeight.Bold,
                        color = secondaryDark,
                        style = MaterialTheme.typography.subtitle2
                    )
                }
            }

            // Once enrolled, the outlined button has an empty onClick, so tapping it does nothing.
            // Only the other branch ever invokes signUpForTrivia, so a second sign-up cannot start
            // from this bar.
            if (trivia.amIEnrolled)
                NorlariaButton.Outlined(
                    text = "¡Ya estás inscrito!",
                    textColor = dark,
                    backgroundColor = purple20,
                    borderColor = purple,
                    onClick = { },
                    startIcon = IconButtonNorlaria(
                        icon = R.drawable.ic_bell_dark,
                        color = dark
                    )
                )
            else
                NorlariaButton(
                    text = "¡Inscribirme!",
                    backgroundColor = purple,
                    onClick = { signUpForTrivia() }
                )
        }
    }
}

/**
 * Renders the bar inside NorlariaTheme with fake trivia data and an empty trailing lambda, so
 * tapping the sign-up button in the preview does nothing.
 */
@PreviewLightDark
@Composable
@Suppress("FunctionName")
private fun NorlariaBottomBarTriviaPreview() {

    NorlariaTheme {

        NorlariaBottomBarTrivia(
            trivia = Trivia(date = Timestamp.now()),
            time = 3_600_000,
            isNextTrivia = true
        ) { }
    }
}
