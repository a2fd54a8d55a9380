/*
 * Draws one trivia answer choice as a rounded, bordered card that shows the option's text and
 * reports its index through onSelected when tapped. The caller owns the selection state.
 * isSelected only picks the background and stroke colours, and the card never changes it itself.
 * The highlight therefore moves only after the caller recomposes with a new value.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.trivia.impl.viewmodel.model.Trivia

@Composable
fun ItemAnswer(
    index: Int,
    option: Trivia.Option,
    isSelected: Boolean,
    onSelected: (Int) -> Unit
) {
    // Selected cards get a translucent secondaryDark tint (alpha 0.2) with a solid secondaryDark
    // border, while unselected cards stay white with a colorMid border.
    val background = if (isSelected) secondaryDark.copy(alpha = 0.2f) else white
    val strokeColor = if (isSelected) secondaryDark else colorMid

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(background, shape = RoundedCornerShape(16.dp))
            .border(2.dp, strokeColor, shape = RoundedCornerShape(16.dp))
            // Clickable without a ripple indication
            .composed {
                // remember inside composed keeps one MutableInteractionSource per card across
                // recompositions, so the click handling keeps its state instead of starting fresh
                // each time.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // The callback receives the index argument, not option.position, so the caller
                    // must pass the same index it uses to track selection.
                    onSelected(index)
                }
            }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 17.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = option.text,
                style = MaterialTheme.typography.h3
            )
        }
    }
}

@Preview
@Composable
private fun NorlariaAnswerCardTriviaPreview() {
    NorlariaTheme {
        // The preview renders the selected state with placeholder lorem ipsum text.
        ItemAnswer(
            index = 1,
            option = Trivia.Option(
                text = LoremIpsum().values.first(),
                position = 1
            ),
            isSelected = true,
            onSelected = {}
        )
    }
}
