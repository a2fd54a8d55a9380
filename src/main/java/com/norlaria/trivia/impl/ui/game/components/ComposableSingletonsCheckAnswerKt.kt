/*
 * Holds fixed composable content for CheckAnswer: a close icon tinted dark2, a CheckAnswer call
 * fed a fully populated sample TriviaGameUiState, and a wrapper that puts that call on a
 * colorSuccess Surface. Each lambda is stored in a val of an object, so it is built once, when the
 * object is first accessed, and the same instance is returned on every later access. lambda_3
 * reaches CheckAnswer only through lambda_2, so editing the sample state in lambda_2 changes what
 * both show.
 */
package com.norlaria.trivia.impl.ui.game.components

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norlaria.base.R
import com.norlaria.base.ui.colorSuccess
import com.norlaria.base.ui.dark2
import com.norlaria.trivia.impl.model.TriviaUserType
import com.norlaria.trivia.impl.ui.game.TriviaGameUiState
import com.norlaria.trivia.impl.viewmodel.model.NTQuestionResult
import com.norlaria.trivia.impl.viewmodel.model.Trivia

// Shared composable lambdas: the close icon and the CheckAnswer preview content.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
internal object `ComposableSingletons$CheckAnswerKt` {
    /**
     * A null contentDescription makes this close icon decorative, so accessibility services
     * announce no label for it.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = dark2,
        )
    }

    /**
     * Sample state for a three-question game on its first question, with a correct option selected
     * and isCorrect true. The three NTQuestionResult values take the option ids as their first
     * arguments. onIntent ignores every intent, so interacting with this content changes nothing.
     */
    internal val lambda_2: @Composable () -> Unit = {
        CheckAnswer(
            state = TriviaGameUiState(
                duration = 20,
                userRole = TriviaUserType.PLAYER,
                totalQuestions = 3,
                question = Trivia.Question(
                    order = 1,
                    text = "¿Cuál es la capital de Argentina?",
                    options = listOf(
                        Trivia.Option(
                            correct = true,
                            text = "Buenos Aires",
                            _id = "1"
                        ),
                        Trivia.Option(
                            correct = false,
                            text = "Córdoba",
                            _id = "2"
                        ),
                        Trivia.Option(
                            correct = false,
                            text = "Rosario",
                            _id = "3"
                        )
                    ),
                ),
                selectedOption = Trivia.Option(correct = true, text = "Buenos Aires", _id = "1"),
                selectedOptionId = "1",
                questionNumber = 1,
                countdown = 1,
                score = 0,
                answerResult = NTQuestionResult("1", 5),
                secondResult = NTQuestionResult("2", 3),
                thirdResult = NTQuestionResult("3", 2),
                isCorrect = true,
            ),
            onIntent = {}
        )
    }

    /**
     * The body reads lambda_2 when it runs, not when the object is built, so the declaration order
     * of the two vals does not matter here.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Surface(
            color = colorSuccess,
            content = lambda_2,
        )
    }
}
