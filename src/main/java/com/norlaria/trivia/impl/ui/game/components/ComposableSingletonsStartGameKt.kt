/*
 * Holds content for StartGame alone, without the close icon the sibling files define. lambda_2
 * places lambda_1 on a Surface with a fixed color literal.
 */
package com.norlaria.trivia.impl.ui.game.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norlaria.trivia.impl.ui.game.TriviaGameUiState

// Shared composable lambdas for the StartGame preview content.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
internal object `ComposableSingletons$StartGameKt` {
    /**
     * Passes a default TriviaGameUiState, so StartGame renders with every field at its default. No
     * onIntent is passed.
     */
    internal val lambda_1: @Composable () -> Unit = {
        StartGame(
            state = TriviaGameUiState()
        )
    }

    /**
     * Runs lambda_1 as the Surface content.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Surface(
            color = Color(0xFFD6D8FF),
            content = lambda_1,
        )
    }
}
