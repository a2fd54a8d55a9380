/*
 * Draws the trivia game's "no winners" result panel from a TriviaGameUiState: a badge with the
 * number of competitors, a sad-face message saying every participant was eliminated, and a
 * circular countdown of secondsLeft. The composable keeps no state of its own. It reads only
 * usersInCompetition and secondsLeft, so it redraws whenever the caller passes a new state. A
 * close button is laid over the content and only forwards taps to onClose. NoWinnersPreview
 * renders the panel inside NorlariaTheme with a sample state.
 */
package com.norlaria.trivia.impl.ui.game.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.darker
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.white
import com.norlaria.trivia.R
import com.norlaria.trivia.impl.ui.game.TriviaGameUiState

/**
 * Stateless: the caller owns both the state and the close behaviour. Nothing here changes
 * gameUiState.
 */
@Composable
fun NoWinners(
    gameUiState: TriviaGameUiState,
    onClose: () -> Unit
) {
    // The Box lets the IconButton overlap the Column. Because the button is declared after the
    // Column, it is drawn on top of it and takes taps in the top-right corner.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Align.End pushes the competitor badge to the right edge of the centred Column. The
            // Column's 32.dp top padding puts the badge just below the 32.dp close button, so the
            // two never overlap vertically.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Competing Users
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // RoundedCornerShape(100.dp) is larger than half of this short row's height,
                    // so the corners become a full pill. The background and the border use the
                    // same shape so the white fill does not show past the outline.
                    Row(
                        modifier = Modifier
                            .background(
                                white,
                                RoundedCornerShape(100.dp)
                            )
                            .border(
                                width = 1.dp,
                                color = secondaryDark,
                                shape = RoundedCornerShape(100.dp)
                            )
                            .padding(
                                horizontal = 20.dp,
                                vertical = 4.dp
                            ),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_students),
                            contentDescription = null
                        )
                        // Shows the raw count with no formatting. The preview's value of 17
                        // appears as "17".
                        Text(
                            text = gameUiState.usersInCompetition.toString(),
                            style = MaterialTheme.typography.caption,
                            color = secondaryDark,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Text(
                        text = "en competencia",
                        style = MaterialTheme.typography.caption,
                        color = darker,
                        fontSize = 8.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            // The 16.dp bottom padding is the only gap between the message block and the countdown
            // circle below it, because the parent Column has no spacing of its own.
            Column(
                modifier = Modifier
                    .padding(
                        bottom = 16.dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_face_sad),
                    contentDescription = null
                )
                Text(
                    text = "No hay ganadores",
                    style = MaterialTheme.typography.h1,
                    color = secondaryDark,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold
                )
                // The embedded \n always breaks this text onto two lines. TextAlign.Center is
                // needed so both lines centre under the heading, since horizontalAlignment only
                // positions the text block as a whole.
                Text(
                    text ="Todos los participantes\nfueron eliminados",
                    style = MaterialTheme.typography.h1,
                    color = darker,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold
                )
            }
            // Clip comes before background so the radial gradient is painted only inside the 72.dp
            // circle. If the order were swapped, the square corners would show the gradient.
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .clip(CircleShape)
                    .background(
                        brush = Brush.radialGradient(
                            listOf(
                                Color(0xFF191B47),
                                Color(0xCC152149)
                            )
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // align(Center) overrides the Box's TopStart content alignment, so the number
                // stays centred in the circle. secondsLeft is shown as a plain integer at 40.sp.
                Text(
                    text = gameUiState.secondsLeft.toString(),
                    style = MaterialTheme.typography.h1,
                    color = white,
                    modifier = Modifier.align(Alignment.Center),
                    fontSize = 40.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
        }
        // The padding is applied after size, so it eats into the 32.dp box. That leaves a
        // 20.dp-wide by 24.dp-tall area for the icon, pinned to the top-right corner.
        IconButton(
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.TopEnd)
                .padding(
                    top = 8.dp,
                    end = 12.dp
                ),
            onClick = { onClose() }
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_community_small_close),
                contentDescription = ""
            )
        }
    }
}

/**
 * Only usersInCompetition is given, so every other field, secondsLeft included, takes its
 * TriviaGameUiState default.
 */
@Composable
@Preview()
fun NoWinnersPreview() {
    NorlariaTheme {
        NoWinners(
            gameUiState = TriviaGameUiState(usersInCompetition = 17),
            onClose = {}
        )
    }
}
