/*
 * Renders the screen a trivia player sees after a question: a header with progress, elimination
 * and competitor counts and a countdown, then the question, the correct answer and its
 * explanation. ShowExplication only reads TriviaGameUiState and keeps no state of its own, so each
 * recomposition redraws it from the current state. The one way out is the onClose callback, shown
 * only to players who answered wrong or to viewers. ShowExplicationPreview wraps its sample data
 * in NorlariaTheme for the design preview.
 */
package com.norlaria.trivia.impl.ui.game.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norlaria.base.ui.darker
import com.norlaria.base.ui.salmon
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.trivia.R
import com.norlaria.trivia.impl.viewmodel.model.Trivia
import com.norlaria.trivia.impl.model.TriviaUserType
import com.norlaria.trivia.impl.ui.game.TriviaGameUiState

@Preview(name = "Normal", showBackground = true, backgroundColor = 0x00FFFFFF)
@Composable
fun ShowExplicationPreview() {
    NorlariaTheme {
        // The second option is the correct one.
        val question = Trivia.Question(
            text = "Tio Ben contesta esta preguntas y se arruga de contento?",
            options = listOf(
                Trivia.Option(
                    id = "kwopgjsdl",
                    isCorrect = false,
                    text = "No, solo si Spiderman aparece en la foto"
                ),
                Trivia.Option(
                    id = "09jfsdoglskg",
                    isCorrect = true,
                    text = "Sí, Tío Ben"
                ),
            ),
            answerExplanation = "Por supuesto! Tío Ben es joven y muchos lo verán como cualquier chico, pero él es un anciano lobo, con mucha experiencia, es de la vieja escuela, pero su gran corazón lo mantiene joven."
        )
    }
}

/**
 * Draws every value straight from gameUiState without checks. onClose is called only from the
 * close button, which exists only under the condition checked at the end of this function.
 */
@Composable
fun ShowExplication(
    gameUiState: TriviaGameUiState,
    onClose: () -> Unit
) {
    // Outer Box lets the close button be stacked over the Column at TopEnd. Because the button is
    // added after the Column, it is drawn above the header.
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        // Padding of 12 dp on the sides and 24 dp top and bottom, with a 16 dp gap between header,
        // question and explanation block.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 12.dp,
                    vertical = 24.dp
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Box, not Row, so the countdown circle is centred over the whole header width. It
            // overlaps the row instead of taking a slot between its two sides.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
            ) {
                // SpaceBetween pushes the question counter to the left edge and the player-count
                // column to the right edge.
                Row(
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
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
                        // Shows the counts as given, e.g. currentQuestionCount 3 and
                        // numberOfQuestions 10 give "3 DE 10"; no range is enforced.
                        Text(
                            text = "${gameUiState.currentQuestionCount} DE ${gameUiState.numberOfQuestions}",
                            color = darker,
                            style = MaterialTheme.typography.caption
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A 100 dp corner radius is larger than half the pill's height, so both
                        // ends come out fully round. Background and border are applied before the
                        // padding, so the border sits on the outer edge and the padding stays
                        // inside it.
                        Row(
                            modifier = Modifier
                                .background(
                                    color = salmon,
                                    shape = RoundedCornerShape(100.dp)
                                )
                                .border(
                                    width = 1.dp,
                                    color = white,
                                    shape = RoundedCornerShape(100.dp)
                                )
                                .padding(horizontal = 6.dp, vertical = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(
                                    R.drawable.ic_students
                                ),
                                contentDescription = null,
                                tint = white,
                            )
                            // Chooses singular or plural, e.g. 1 gives "1 eliminado" and 4 gives
                            // "4 eliminados". The 0 branch yields the same text the else branch
                            // would, and any other value, negative included, falls through to
                            // else.
                            Text(
                                text = when (gameUiState.usersWasEliminated) {
                                    0 -> "0 eliminados"
                                    1 -> "1 eliminado"
                                    else -> "${gameUiState.usersWasEliminated} eliminados"
                                },
                                color = white,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.caption
                            )
                        }

                        // Same pill shape as the eliminated badge, with inverted colours and a
                        // wider 20 dp side padding.
                        Row(
                            modifier = Modifier
                                .background(
                                    color = white,
                                    shape = RoundedCornerShape(100.dp)
                                )
                                .border(
                                    width = 1.dp,
                                    color = secondaryDark,
                                    shape = RoundedCornerShape(100.dp)
                                )
                                .padding(horizontal = 20.dp, vertical = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(
                                    R.drawable.ic_students
                                ),
                                contentDescription = null,
                                tint = secondaryDark,
                            )
                            // usersInCompetition is printed as a bare number; its label is the
                            // small caption under this pill.
                            Text(
                                text = "${gameUiState.usersInCompetition}",
                                color = secondaryDark,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.caption
                            )
                        }
                        // An 8 sp fontSize passed explicitly overrides the size from the caption
                        // style while keeping its other attributes.
                        Text(
                            text = "en competencia",
                            color = darker,
                            fontSize = 8.sp,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
                // A 44 dp circle: clip(CircleShape) comes before background, so the radial
                // gradient is cut to the circle.
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(
                            brush = Brush.radialGradient(
                                listOf(
                                    Color(0xFF191B47),
                                    Color(0xCC152149)
                                )
                            )
                        )
                        .align(Alignment.Center)
                ) {
                    // secondsLeft is shown as plain digits in the large h1 style; long values may
                    // not fit the 44 dp circle.
                    Text(
                        text = "${gameUiState.secondsLeft}",
                        modifier = Modifier.align(Alignment.Center),
                        color = white,
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.h1
                    )
                }
            }
            // The question text uses darker at 60 % alpha so it reads as secondary to the answer
            // below.
            Text(
                text = gameUiState.currentQuestion.text,
                color = darker.copy(alpha = 0.6f),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.subtitle2
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // uppercase() is Kotlin's locale-independent conversion, so the accented heading
                // becomes "EXPLICACIÓN DE LA RESPUESTA" on every device.
                Text(
                    text = "explicación de la respuesta".uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    color = darker,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1
                )
                // Takes the answer from currentCorrectAnswer in the state, not from
                // currentQuestion, so both must belong to the same question for the screen to
                // match.
                Text(
                    text = gameUiState.currentCorrectAnswer.text,
                    modifier = Modifier.fillMaxWidth(),
                    color = secondaryDark,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h3
                )
                // The explanation may be long and wraps across the full width. Nothing here
                // scrolls, so the caller's layout decides what happens when it overflows.
                Text(
                    text = gameUiState.currentExplicationAnswer,
                    modifier = Modifier.fillMaxWidth(),
                    color = darker,
                    style = MaterialTheme.typography.body1
                )
            }
        }
        // The branch opens only when isAnswerWrong is exactly true or the role is VIEWER. Anyone
        // else gets no close button from this screen.
        if (gameUiState.isAnswerWrong == true || gameUiState.gameUserRole == TriviaUserType.VIEWER) {
            // size(32.dp) is applied before padding(end = 12.dp), so the icon, which fills its
            // space, gets 20 dp of width inside the 32 dp touch box.
            IconButton(
                onClick = { onClose() },
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.TopEnd)
                    .padding(end = 12.dp),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_trivia),
                        contentDescription = "Close explication and load next question",
                        modifier = Modifier.fillMaxSize(),
                        tint = secondaryDark
                    )
                }
            )
        }
    }
}
