/*
 * Previews ItemCardTriviaAwardContent1 inside a default Material Surface for the IDE preview pane.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun counterPreview() {
    Surface {
        ItemCardTriviaAwardContent1()
    }
}
