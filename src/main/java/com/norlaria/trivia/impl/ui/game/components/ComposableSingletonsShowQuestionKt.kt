/*
 * Holds fixed content for ShowQuestion: a close icon, a sample call and a white Surface that hosts
 * that call. All three are object vals, built once and shared on every access.
 */
package com.norlaria.trivia.impl.ui.game.components

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norlaria.base.R
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.white
import com.norlaria.trivia.impl.ui.game.TriviaGameUiState
import com.norlaria.trivia.impl.viewmodel.model.Trivia

// Shared composable lambdas: the close icon and the ShowQuestion preview content.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
internal object `ComposableSingletons$ShowQuestionKt` {
    /**
     * Decorative close icon, tinted dark2.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = dark2,
        )
    }

    /**
     * Only the question is set, a three-option question with the first option correct; all other
     * fields keep their defaults. onIntent and onTimerFinished are both no-ops, so selecting an
     * answer or letting the timer run out has no effect.
     */
    internal val lambda_2: @Composable () -> Unit = {
        ShowQuestion(
            state = TriviaGameUiState(
                question = Trivia.Question(
                    text = "¿Cuál es la capital de Chile?",
                    options = listOf(
                        Trivia.Option(correct = true, text = "Santiago", _id = "1"),
                        Trivia.Option(correct = false, text = "Valparaiso", _id = "2"),
                        Trivia.Option(correct = false, text = "Concepción", _id = "3"),
                    ),
                    order = 1,
                ),
            ),
            onIntent = {},
            onTimerFinished = {}
        )
    }

    /**
     * Hosts lambda_2 on a white Surface.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Surface(
            color = white,
            content = lambda_2,
        )
    }
}
