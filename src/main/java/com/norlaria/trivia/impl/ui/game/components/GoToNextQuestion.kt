/*
 * Renders the screen shown between trivia questions, drawing everything from the TriviaGameUiState
 * snapshot the caller passes in. A pill at the top right shows how many users are competing, a
 * dark circular badge shows the seconds left, and two headings announce the coming question
 * number. The composable keeps no state of its own, so it redraws whenever the caller supplies a
 * new state. Only viewers get a close button, and it passes taps to the onClose callback.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norlaria.base.ui.darker
import com.norlaria.base.ui.primary
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.trivia.R
import com.norlaria.trivia.impl.model.TriviaUserType
import com.norlaria.trivia.impl.ui.game.TriviaGameUiState

/**
 * Stateless: onClose is called only from the viewer close button, never from the countdown or any
 * other element.
 */
@Composable
fun GoToNextQuestion(
    gameUiState: TriviaGameUiState,
    onClose: () -> Unit
) {
    // An outer Box lets the close button sit over the top-right corner of the column without
    // taking up layout space or pushing the content down.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The column centres its children, so align(Alignment.End) is what moves the
            // competitor counter to the right edge.
            Row(
                modifier = Modifier
                    .align(Alignment.End),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // Background and border use the same 100.dp rounded shape, which gives a pill
                    // at any height. Padding comes after the border, so the 20.dp and 4.dp spacing
                    // sits inside the outline.
                    Row(
                        modifier = Modifier
                            .background(color = white, shape = RoundedCornerShape(100.dp))
                            .border(
                                width = 1.dp,
                                color = secondaryDark,
                                shape = RoundedCornerShape(100.dp)
                            )
                            .padding(horizontal = 20.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_students),
                            contentDescription = null
                        )
                        // The count is shown exactly as stored, with no grouping or limit, so a
                        // large number widens the pill.
                        Text(
                            text = gameUiState.usersInCompetition.toString(),
                            color = secondaryDark,
                            style = MaterialTheme.typography.caption,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // This label is a fixed literal rather than a string resource, so it does not
                    // follow the device language.
                    Text(
                        text = "en competencia",
                        color = darker,
                        style = MaterialTheme.typography.caption,
                        fontSize = 8.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            Column(
                modifier = Modifier.padding(top = 0.dp, bottom = 23.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Clip comes before background, so the radial gradient is cut to the 72.dp circle.
                // The gradient runs from an opaque centre colour to an edge colour with alpha
                // 0xCC, which is about 80% opacity.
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
                        )
                ) {
                    // secondsLeft is printed unchanged, so this badge shows whatever countdown
                    // value the state holds at each recomposition.
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center),
                        text = "${gameUiState.secondsLeft}",
                        style = MaterialTheme.typography.h1,
                        fontSize = 40.sp,
                        fontWeight = FontWeight.ExtraBold,
                        color = white
                    )
                }
                // The heading shows the count plus one. A currentQuestionCount of 2 displays
                // "PREGUNTA 3".
                Text(
                    text = "PREGUNTA ${gameUiState.currentQuestionCount + 1}",
                    style = MaterialTheme.typography.h1,
                    fontSize = 36.sp,
                    fontWeight = FontWeight.ExtraBold,
                    color = secondaryDark
                )
                Text(
                    text = "¿ESTÁS LISTO?",
                    style = MaterialTheme.typography.h1,
                    fontWeight = FontWeight.Bold,
                    color = darker
                )
            }
        }
        // Only the VIEWER role gets a close button. Other roles see this screen with no way to
        // dismiss it here.
        if (gameUiState.gameUserRole == TriviaUserType.VIEWER) {
            // size(32.dp) comes before padding, so the padding is taken from inside the 32.dp box.
            // That leaves the icon 20.dp wide (32 - 12) and 24.dp tall (32 - 8).
            IconButton(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 12.dp),
                onClick = { onClose() },
                content = {
                    Icon(
                        imageVector = Icons.Rounded.Close,
                        contentDescription = null,
                        tint = primary
                    )
                }
            )
        }
    }
}

/**
 * Design-time preview drawn over a background inside NorlariaTheme.
 */
@Preview(showBackground = true)
@Composable
fun GoToNextQuestionPreview() {
    NorlariaTheme() {
    }
}
