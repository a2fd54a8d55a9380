/*
 * Holds fixed composable content for GoToNextQuestion: a close icon, a sample call and a Surface
 * wrapper painted with a fixed color literal. The layout matches the other files in this package.
 * Each value is a val of an object, so it is created once and then reused.
 */
package com.norlaria.trivia.impl.ui.game.components

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.norlaria.base.R
import com.norlaria.base.ui.dark2
import com.norlaria.trivia.impl.ui.game.TriviaGameUiState
import com.norlaria.trivia.impl.viewmodel.model.Trivia

// Shared composable lambdas: the close icon and the GoToNextQuestion preview content.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
internal object `ComposableSingletons$GoToNextQuestionKt` {
    /**
     * Decorative close icon, the same as the one in the sibling files.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = dark2,
        )
    }

    /**
     * Sample state with countdown at 0 and isLoading false, over a four-option question. onIntent
     * is a no-op, so any action inside GoToNextQuestion has no effect here.
     */
    internal val lambda_2: @Composable () -> Unit = {
        GoToNextQuestion(
            state = TriviaGameUiState(
                questionNumber = 1,
                countdown = 0,
                duration = 10,
                question = Trivia.Question(
                    text = "¿Cuál es la capital de Argentina?",
                    options = listOf(
                        Trivia.Option(correct = true, text = "Buenos Aires", _id = "1"),
                        Trivia.Option(correct = false, text = "Córdoba", _id = "2"),
                        Trivia.Option(correct = false, text = "Rosario", _id = "3"),
                        Trivia.Option(correct = false, text = "Mendoza", _id = "4"),
                    ),
                    order = 1,
                    _id = "9"
                ),
                isLoading = false
            ),
            onIntent = {}
        )
    }

    /**
     * Wraps lambda_2 in a Surface. Its color is a raw ARGB literal rather than a named value from
     * com.norlaria.base.ui, so changes to those shared colors do not reach it.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Surface(
            color = Color(0xFFD6D8FF),
            content = lambda_2,
        )
    }
}
