/*
 * Draws the start of the game: the 3-2-1 countdown that precedes the first question, read from the
 * state's seconds left, under the title of the trivia that is about to begin.
 */
package com.norlaria.trivia.impl.ui.game.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.ui.darker
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.white
import com.norlaria.trivia.impl.ui.game.TriviaGameUiState

/**
 * Holds no state of its own. The circle's number and the question count come from the state passed
 * in, so the countdown moves only when the caller recomposes with a new secondsLeft.
 */
@Composable
fun StartGame(state: TriviaGameUiState) {
    // Children are centered and separated by 24dp, and the 56dp vertical padding keeps the block
    // away from the top and bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 56.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        Text(
            text = "LA TRIVIA ESTÁ POR COMENZAR",
            style = MaterialTheme.typography.h1,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = secondaryDark
        )
        // size comes before clip and clip before background, so the gradient is painted inside a
        // 72dp circle. With background first, it would fill the square box.
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(brush = Brush.radialGradient(listOf(Color(0xFF191B47), Color(0xCC152149))))
        ) {
            // secondsLeft is printed as it is through the string template, so whatever value the
            // state holds, including 0, appears in the circle.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = "${state.secondsLeft}",
                style = MaterialTheme.typography.h1,
                fontSize = 40.sp,
                fontWeight = FontWeight.ExtraBold,
                color = white
            )
        }
        // The count is followed by a fixed Spanish word, for example 10 becomes "10 preguntas".
        Text(
            text = "${state.numberOfQuestions} preguntas",
            style = MaterialTheme.typography.subtitle1,
            fontWeight = FontWeight.Bold,
            color = darker
        )
    }
}
