/*
 * Draws one trivia question from a TriviaGameUiState. The top shows question progress and how many
 * users are competing, with a countdown circle that becomes a time-up banner when secondsLeft hits
 * zero. Below come the question text and one box per option. Players can tap options: the tapped
 * id is kept in local remembered state for highlighting and is passed out through onClickOption.
 * Viewers see greyed options they cannot tap, plus a close button that calls onClose. Apart from
 * the selected option id, everything shown is read from the state passed in, so the caller drives
 * updates by recomposing with a new state.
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
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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

import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.colorMidDisabled40
import com.norlaria.base.ui.darker
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.noRippleClickable
import com.norlaria.trivia.R
import com.norlaria.trivia.impl.model.TriviaUserType
import com.norlaria.trivia.impl.ui.game.TriviaGameUiState

/**
 * Stateless apart from the remembered selection, so the countdown and question changes only show
 * when the caller passes a new TriviaGameUiState.
 */
@Composable
fun ShowQuestion(
    gameUiState: TriviaGameUiState,
    onClickOption: (String) -> Unit,
    onClose: () -> Unit
) {
    // The outer Box lets the viewer close button be aligned to the top-end corner on top of the
    // Column instead of taking part in its vertical layout.
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Wrapping the Row in a Box lets the timer be aligned to the centre of the header,
            // overlapping the row, regardless of how wide the left and right columns are.
            Box(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "PREGUNTA",
                            color = darker,
                            style = MaterialTheme.typography.caption
                        )
                        // Built by plain concatenation, so currentQuestionCount 3 and
                        // numberOfQuestions 10 render as "3 DE 10".
                        Text(
                            text = gameUiState.currentQuestionCount.toString() + " DE " + gameUiState.numberOfQuestions.toString(),
                            color = darker,
                            style = MaterialTheme.typography.caption
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A 100.dp corner radius is larger than half of this row's height, so both
                        // ends come out fully rounded as a pill.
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
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Decorative icon next to the count; contentDescription is null, so
                            // accessibility services skip it.
                            Image(
                                painter = painterResource(R.drawable.ic_students),
                                contentDescription = null
                            )
                            Text(
                                text = gameUiState.usersInCompetition.toString(),
                                color = secondaryDark,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.caption
                            )
                        }

                        Text(
                            text = "en competencia",
                            color = darker,
                            fontSize = 8.sp,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
                // This is an exact comparison with zero. Any other value, including a negative
                // one, still shows the circle with that number printed.
                if (gameUiState.secondsLeft == 0) {
                    Row(
                        modifier = Modifier
                            .background(
                                Brush.horizontalGradient(listOf(Color(0xFFEF627C), Color(0xFF474FFF))),
                                RoundedCornerShape(12.dp)
                            )
                            .align(Alignment.Center),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            modifier = Modifier
                                .padding(horizontal = 12.dp, vertical = 5.dp),
                            text = "SE TERMINÓ EL TIEMPO",
                            color = white,
                            fontWeight = FontWeight.ExtraBold,
                            style = MaterialTheme.typography.caption
                        )
                    }
                } else {
                    // The Box is sized to 43.dp and clipped to a circle before the background, so
                    // the gradient only fills the circle and not a square.
                    Box(
                        modifier = Modifier
                            .size(43.dp)
                            .clip(CircleShape)
                            .background(
                                Brush.horizontalGradient(
                                    listOf(
                                        Color(0xFFEF627C), Color(0xFF474FFF)
                                    )
                                )
                            )
                            .align(Alignment.Center)
                    ) {
                        Text(
                            text = gameUiState.secondsLeft.toString(),

                            modifier = Modifier.align(Alignment.Center),
                            color = white,
                            fontWeight = FontWeight.ExtraBold,
                            style = MaterialTheme.typography.h1
                        )
                    }
                }


            }

            // The question text is drawn at 60% alpha of the darker colour, so it reads softer
            // than the option labels.
            Text(
                text = gameUiState.currentQuestion.text, color = darker.copy(alpha = .6f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.subtitle2
            )
            // Holds the id of the option the player last tapped. remember keeps it across
            // recompositions while this composable stays in composition, and the starting value
            // matches no option, so nothing is highlighted at first.
            var selectedOption by remember {
                mutableStateOf("")
            }
            // Options are drawn in list order. Each Box gets its modifier from the role, so
            // styling and clickability depend on gameUserRole.
            gameUiState.currentQuestion.options.forEach { option ->
                Box(modifier = when (gameUiState.gameUserRole) {
                    // Viewers get only a grey background and no click modifier, so tapping an
                    // option does nothing for them.
                    TriviaUserType.VIEWER -> Modifier
                        .fillMaxWidth()
                        .background(colorMidDisabled40, RoundedCornerShape(16.dp))
                    // For players, the option whose id equals selectedOption gets a 20%
                    // secondaryDark fill and a secondaryDark border; every other option gets a
                    // white fill with a colorMid border.
                    TriviaUserType.PLAYER -> Modifier
                        .fillMaxWidth()
                        .background(
                            color = if (option.id == selectedOption) {
                                secondaryDark.copy(alpha = .20f)
                            } else white, shape = RoundedCornerShape(16.dp)
                        )
                        .border(
                            width = 2.dp, color = if (option.id == selectedOption) {
                                secondaryDark
                            } else colorMid,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .noRippleClickable {
                            // The selection is written before the callback, so the highlight moves
                            // on the next recomposition. Taps are not filtered: tapping the
                            // already selected option calls onClickOption again with the same id.
                            selectedOption = option.id
                            onClickOption(selectedOption)
                        }
                }) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 17.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The Row uses SpaceBetween but holds only the option text, so the label
                        // sits at the start after the 20.dp horizontal padding.
                        Text(text = option.text, style = MaterialTheme.typography.h3)
                    }
                }
            }
        }

        // The close button exists only for viewers. It is placed after the Column in the outer
        // Box, so it is drawn over the header at the top-end corner.
        if (gameUiState.gameUserRole == TriviaUserType.VIEWER) {
            IconButton(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.TopEnd)
                    .padding(end = 12.dp),
                onClick = {
                    onClose()
                }) {
                // contentDescription is null, so the button gets no spoken label from the icon.
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/**
 * The preview renders a default TriviaGameUiState inside NorlariaTheme with no-op callbacks, so taps
 * and close do nothing.
 */
@Composable
@Preview
fun ShowQuestionPreview() {
    NorlariaTheme {
        ShowQuestion(gameUiState = TriviaGameUiState(), onClickOption = {}, onClose = { })
    }
}
