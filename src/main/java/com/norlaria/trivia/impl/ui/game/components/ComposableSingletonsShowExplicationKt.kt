/*
 * Holds fixed content for ShowExplication: a close icon, a sample call and a white Surface wrapper
 * around that call. Each lambda is a val of an object, so it is created once and the same
 * reference is returned on every access.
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

// Shared composable lambdas: the close icon and the ShowExplication preview content.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
internal object `ComposableSingletons$ShowExplicationKt` {
    /**
     * Decorative close icon; a null contentDescription means no accessibility label.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = dark2,
        )
    }

    /**
     * Sample state in which the correct option of four is selected, an explication string is
     * supplied and isLoading is false, with duration 10. onIntent discards every intent, so
     * buttons in ShowExplication do nothing here.
     */
    internal val lambda_2: @Composable () -> Unit = {
        ShowExplication(
            state = TriviaGameUiState(
                duration = 10,
                question = Trivia.Question(
                    text = "¿Cuál es la capital de Colombia?",
                    options = listOf(
                        Trivia.Option(correct = true, text = "Bogotá", _id = "1"),
                        Trivia.Option(correct = false, text = "Medellín", _id = "2"),
                        Trivia.Option(correct = false, text = "Cali", _id = "3"),
                        Trivia.Option(correct = false, text = "Barranquilla", _id = "4"),
                    ),
                    order = 1,
                    _id = "9"
                ),
                selectedOption = Trivia.Option(correct = true, text = "Bogotá", _id = "1"),
                explication = "Bogotá es la capital de Colombia",
                isLoading = false,
            ),
            onIntent = {}
        )
    }

    /**
     * Runs lambda_2 on a white Surface so the content has a solid background.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Surface(
            color = white,
            content = lambda_2,
        )
    }
}
