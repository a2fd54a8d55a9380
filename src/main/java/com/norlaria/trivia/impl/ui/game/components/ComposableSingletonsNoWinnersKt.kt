/*
 * Holds fixed content for NoWinners: a close icon, a sample call and a Surface with a fixed color
 * literal around that call. Each is built once as a val of an object.
 */
package com.norlaria.trivia.impl.ui.game.components

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.norlaria.base.R
import com.norlaria.base.ui.dark2
import com.norlaria.trivia.impl.model.TriviaUserType
import com.norlaria.trivia.impl.ui.game.TriviaGameUiState

// Shared composable lambdas: the close icon and the NoWinners preview content.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:class-naming")
internal object `ComposableSingletons$NoWinnersKt` {
    /**
     * Decorative close icon with a dark2 tint.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = dark2,
        )
    }

    /**
     * Minimal state in which only duration, role and countdown are set, with countdown equal to
     * duration at 10. Every other field keeps its TriviaGameUiState default.
     */
    internal val lambda_2: @Composable () -> Unit = {
        NoWinners(
            state = TriviaGameUiState(
                duration = 10,
                userRole = TriviaUserType.PLAYER,
                countdown = 10
            ),
            onIntent = {}
        )
    }

    /**
     * Gives lambda_2 its background color by running it as the Surface content.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Surface(
            color = Color(0xFFD6D8FF),
            content = lambda_2,
        )
    }
}
