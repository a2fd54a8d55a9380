/*
 * Renders the answer-review panel of a trivia round from a single TriviaGameUiState. The panel has
 * a header with question progress, eliminated and remaining player counts, and a circular badge; a
 * verdict row for players; the question text; and one bar per option showing how many answers it
 * drew. The composable holds no state of its own except the per-bar width animations, and its only
 * output is a close tap reported through onClose. The user's role, secondsLeft and isAnswerWrong
 * together decide the badge content, whether the verdict shows and whether the close button
 * appears. A preview renders it with a minimal state.
 */
package com.norlaria.trivia.impl.ui.game.components

import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.norlaria.base.ui.darker
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.salmon
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.white
import com.norlaria.trivia.R
import com.norlaria.trivia.impl.model.TriviaUserType
import com.norlaria.trivia.impl.ui.game.TriviaGameUiState

@Composable
internal fun CheckAnswer(
    gameUiState: TriviaGameUiState,
    onClose: () -> Unit
) {
    // The outer Box lets the close IconButton at the end be aligned to the top-end corner over the
    // Column, instead of taking a slot in the Column's vertical flow.
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // This Box stacks the counter Row and the circular badge. The badge is centered with
            // align(Alignment.Center), so it floats between the left and right columns that
            // SpaceBetween pushes to the edges.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        Text(
                            text = "PREGUNTA",
                            color = darker,
                            style = MaterialTheme.typography.caption
                        )
                        // currentQuestionCount is interpolated as given. With the preview values
                        // "1" and 5, this reads "1 DE 5".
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
                                painter = painterResource(R.drawable.ic_students),
                                contentDescription = null,
                                tint = white
                            )
                            // The label is singular only for exactly 1, e.g. "1 eliminado". Any
                            // other count, including 0, reads plural, e.g. 3 gives "3 eliminados".
                            // The explicit 0 branch produces the same text as the else branch.
                            Text(
                                text = when (gameUiState.usersWasEliminated) {
                                    0 -> "0 eliminados"
                                    1 -> "1 eliminado"
                                    else -> "${gameUiState.usersWasEliminated} eliminados"
                                },
                                color = white,
                                style = MaterialTheme.typography.caption,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        // This white pill with a secondaryDark border shows the number still
                        // competing. The caption text below it completes the label.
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
                                painter = painterResource(R.drawable.ic_students),
                                contentDescription = null,
                                tint = secondaryDark
                            )
                            Text(
                                text = "${gameUiState.usersInCompetition}",
                                color = secondaryDark,
                                style = MaterialTheme.typography.caption,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Text(
                            text = "en competencia",
                            color = darker,
                            style = MaterialTheme.typography.caption,
                            fontSize = 8.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
                // This is a 44dp circle with a radial gradient fill. What it contains depends on
                // gameUserRole, and the role also decides the close button at the bottom.
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(
                            brush = Brush.radialGradient(
                                listOf(Color(0xFF191B47), Color(0xCC152149))
                            )
                        )
                        .align(Alignment.Center)
                ) {
                    when (gameUiState.gameUserRole) {
                        TriviaUserType.PLAYER -> {
                            // For a player, the verdict icon shows while secondsLeft is above 18,
                            // and the countdown number replaces it at 18 or below. For example,
                            // secondsLeft 20 shows the cross or check, while 12 shows "12".
                            if (gameUiState.secondsLeft > 18) {
                                // The same isAnswerWrong.orFalse() test drives the badge icon, the
                                // verdict row, the bar colour and the close button, so all four
                                // change together.
                                if (gameUiState.isAnswerWrong.orFalse()) {
                                    Image(
                                        painter = painterResource(R.drawable.ic_close_trivia),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                    )
                                } else {
                                    Image(
                                        painter = painterResource(R.drawable.ic_check_trivia),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                    )
                                }
                            } else {
                                Text(
                                    text = "${gameUiState.secondsLeft}",
                                    modifier = Modifier
                                        .align(Alignment.Center),
                                    color = white,
                                    style = MaterialTheme.typography.h1,
                                    fontWeight = FontWeight.ExtraBold
                                )
                            }
                        }

                        // Viewers always see the countdown, whatever secondsLeft is. Any other
                        // role falls to the empty else branch and leaves the circle blank.
                        TriviaUserType.VIEWER -> {
                            Text(
                                text = "${gameUiState.secondsLeft}",
                                modifier = Modifier
                                    .align(Alignment.Center),
                                color = white,
                                style = MaterialTheme.typography.h1,
                                fontWeight = FontWeight.ExtraBold
                            )
                        }

                        else -> {}
                    }
                }
            }

            // The verdict row appears only for players. Its text and face image both switch on the
            // same wrong-answer test.
            if (gameUiState.gameUserRole == TriviaUserType.PLAYER) {
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = if (gameUiState.isAnswerWrong.orFalse()) {
                            "¡INCORRECTO!"
                        } else "¡CORRECTO!",
                        color = darker,
                        style = MaterialTheme.typography.subtitle2,
                        fontWeight = FontWeight.ExtraBold
                    )
                    Image(
                        painter = if (gameUiState.isAnswerWrong.orFalse()) {
                            painterResource(R.drawable.ic_face_eliminated)
                        } else painterResource(R.drawable.ic_face_congratulations),
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                    )
                }
            }

            // The question text is drawn at 60% alpha so it reads as secondary to the option rows
            // below it.
            Text(
                text = gameUiState.currentQuestion.text,
                color = darker.copy(alpha = 0.6f),
                style = MaterialTheme.typography.subtitle2,
                fontWeight = FontWeight.Bold
            )

            // The total counts only the three result slots. Options matching none of them add
            // nothing here and show 0 below.
            val countAnswers = gameUiState.resultForFirstOption.numberResponses +
                    gameUiState.resultForSecondOption.numberResponses +
                    gameUiState.resultForThirdOption.numberResponses

            gameUiState.currentQuestion.options.forEach { element ->
                val numberResponses = when (element.id) {
                    gameUiState.resultForFirstOption.option -> {
                        gameUiState.resultForFirstOption.numberResponses
                    }
                    gameUiState.resultForSecondOption.option -> {
                        gameUiState.resultForSecondOption.numberResponses
                    }
                    gameUiState.resultForThirdOption.option -> {
                        gameUiState.resultForThirdOption.numberResponses
                    }
                    else -> { 0 }
                }

                // The zero check keeps the division from running when nobody has answered; every
                // bar is then empty. For example, with counts 3, 1 and 0, countAnswers is 4, and
                // the option with 3 gets 0.75, filling three quarters of the row.
                val percent = if (countAnswers > 0) {
                    numberResponses.toFloat() / countAnswers.toFloat()
                } else {
                    0f
                }
                // A transparent, flat Card supplies the 16dp rounded outline for the row, and the
                // bar is drawn inside it with the same corner radius.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = Color.Transparent,
                    elevation = 0.dp
                ) {
                    ConstraintLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // There are three refs: the fill bar, the option text on the left and the
                        // response count on the right.
                        val (progressRef, textRef, responsesRef) = createRefs()
                        // animateFloatAsState starts at the target on first composition. It
                        // animates only when a later state gives this option a different share, so
                        // the bars grow or shrink smoothly between updates.
                        val animatedPercent by animateFloatAsState(targetValue = percent)

                        // Bar filled with the share of answers for this option
                        Box(
                            modifier = Modifier
                                .constrainAs(progressRef) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                    bottom.linkTo(parent.bottom)
                                    // fillToConstraints stretches the bar to the full height of
                                    // the layout, which is set by the padded option text. Its
                                    // width comes from fillMaxWidth with the animated fraction.
                                    height = Dimension.fillToConstraints
                                }
                                .fillMaxWidth(animatedPercent)
                                .background(
                                    color = if (gameUiState.isAnswerWrong.orFalse()) salmon else secondaryDark,
                                    shape = RoundedCornerShape(16.dp)
                                )
                        )
                        // The option text is declared after the bar, so it draws on top of the
                        // fill. Its 12dp vertical padding gives the row its height.
                        Text(
                            text = element.text,
                            modifier = Modifier
                                .constrainAs(textRef) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                    bottom.linkTo(parent.bottom)
                                }
                                .padding(horizontal = 12.dp, vertical = 12.dp),
                            color = darker,
                            style = MaterialTheme.typography.subtitle2
                        )
                        // The raw count, not the percentage, is pinned to the end edge and
                        // vertically centered between parent top and bottom.
                        Text(
                            text = "$numberResponses",
                            modifier = Modifier
                                .constrainAs(responsesRef) {
                                    top.linkTo(parent.top)
                                    end.linkTo(parent.end)
                                    bottom.linkTo(parent.bottom)
                                }
                                .padding(horizontal = 12.dp),
                            color = darker,
                            style = MaterialTheme.typography.caption,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
        // The close button shows for a wrong answer or for any viewer. A player who answered
        // correctly gets no way to dismiss the panel from here. Declaring it after the Column
        // draws it above the content.
        if (gameUiState.isAnswerWrong.orFalse() || gameUiState.gameUserRole == TriviaUserType.VIEWER) {
            // The 32dp size includes the 12dp end padding, which pulls the icon in from the corner
            // to line up with the Column's horizontal padding.
            IconButton(
                onClick = { onClose() },
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.TopEnd)
                    .padding(end = 12.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_remove),
                    contentDescription = null,
                    tint = darker
                )
            }
        }
    }
}

/**
 * The preview sets only the question counters and the competitor count. Every other field,
 * including role and results, takes TriviaGameUiState's constructor defaults.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewCheckAnswer() {
    // The preview wraps the panel in NorlariaTheme so colours and typography match the app, because
    // the composable reads MaterialTheme.typography.
    NorlariaTheme {
        CheckAnswer(
            gameUiState = TriviaGameUiState(
                numberOfQuestions = 5,
                currentQuestionCount = 1,
                usersInCompetition = 1008
            ),
            onClose = {}
        )
    }
}
