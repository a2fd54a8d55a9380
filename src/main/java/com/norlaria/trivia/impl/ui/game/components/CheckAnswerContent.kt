/*
 * Draws one answer option after the player has answered. An animated progress bar sits behind a
 * row holding the option text and its response count. A correct or wrong badge appears on the
 * option the player picked. It runs as a composable lambda inside a ConstraintLayoutScope: it
 * resets the scope, creates references, then constrains each child to them.
 */
package com.norlaria.trivia.impl.ui.game.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.norlaria.base.ui.colorMidDisabled40
import com.norlaria.base.ui.colorMidDisabled60
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.extensions.formatWithCommas
import com.norlaria.base.ui.white
import com.norlaria.trivia.R
import com.norlaria.trivia.impl.ui.game.TriviaGameUiState
import com.norlaria.trivia.impl.viewmodel.model.Trivia

class CheckAnswerContent(private val scope: ConstraintLayoutScope,
                         private val onHelpersChanged : () -> Unit,
                         private val percent: Float,
                         private val gameUiState: TriviaGameUiState,
                         private val option : Trivia.Option,
                         private val numberResponses : Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reset has to come before createRefs.
        scope.reset()
        // The reference called parent is the text row. Card is the progress bar stretched over
        // that row, and icon is the badge at the row's top-end corner.
        val (parent, card, icon) = scope.createRefs()

        // On first composition the value starts at percent itself. Later changes glide over 1000
        // ms, so going from 0.25 to 0.4 fills smoothly instead of jumping.
        val percentState = animateFloatAsState(
            targetValue = percent,
            animationSpec = tween(durationMillis = 1000, easing = FastOutSlowInEasing),
            label = ""
        )

        LinearProgressIndicator(
            progress = percentState.value,
            modifier = with(scope) { Modifier.constrainAs(card, CardConstraints(parent)) },
            color = if(gameUiState.currentCorrectAnswer.id == option.id) white else colorMidDisabled60,
            backgroundColor = if(gameUiState.currentCorrectAnswer.id == option.id) white.copy(alpha = 0.6f) else colorMidDisabled40
        )

        Row(
            modifier = with(scope) { Modifier.constrainAs(parent, ParentConstraints) }
                .padding(horizontal = 20.dp, vertical = 17.dp)
                .clickable(onClick = EmptyClickAction),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = option.text,
                modifier = Modifier.weight(8f),
                color = dark,
                style = MaterialTheme.typography.h3,
            )
            Text(
                text = numberResponses.formatWithCommas(),
                modifier = Modifier.weight(2f),
                color = if(gameUiState.currentCorrectAnswer.id == option.id) dark else white.copy(alpha = 0.6f),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.h3.copy(
                    fontSize = 18.sp
                ),
            )
        }

        // The badge is drawn only on the option the player selected.
        if(option.id == gameUiState.selectedOptionId) {
            Image(
                painter = painterResource(id = if (gameUiState.isAnswerWrong == false) R.drawable.ic_question_correct else R.drawable.ic_question_wrong),
                modifier = with(scope) { Modifier.constrainAs(icon, IconConstraints(parent)) },
                contentDescription = null
            )
        }

        // Only references are created here, never helpers (barriers, guidelines, chains), so the
        // layout never has to be measured again and onHelpersChanged is not called.
    }
}
