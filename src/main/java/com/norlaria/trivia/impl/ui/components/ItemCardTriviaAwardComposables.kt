/*
 * Previews ItemCardTriviaAward inside a default Material Surface for the IDE preview pane.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.norlaria.trivia.impl.viewmodel.model.RewardTrivia

@Preview
@Composable
private fun counterPreview() {
    Surface {
        ItemCardTriviaAward(
            reward = RewardTrivia("Medalla de oro", "Premio de la trivia", 1, null, 1)
        )
    }
}
