/*
 * Wraps the results header so the participant count State is read during composition instead of
 * when constructed.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norlaria.base.ui.extensions.orZero

internal class TriviaResultsHeaderContent(val usersInCompetition: State<Int?>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        return TriviaResultsHeader(usersInCompetition.value.orZero())
    }
}
