/*
 * Shows how many users are connected as bold white caption text with padding. It picks singular or
 * plural Spanish wording from the count.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.white

private class ConnectedsLabel(
    val connecteds: Int
) {
    @Composable
    operator fun invoke() {
        Text(
            text = when (connecteds) {
                // Only exactly one takes the singular: 0 gives "0 conectados", 1 gives "1
                // conectado", 5 gives "5 conectados", and any negative count falls to the plural
                // branch.
                0 -> "0 conectados"
                1 -> "1 conectado"
                else -> "$connecteds conectados"
            },
            modifier = Modifier.padding(
                horizontal = 10.dp,
                vertical = 2.dp
            ),
            color = white,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.caption
        )
    }
}
