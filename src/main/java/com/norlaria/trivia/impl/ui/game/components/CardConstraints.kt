/*
 * Gives a layout reference the same bounds as another reference. Its start, end, top and bottom
 * are linked to that reference's edges, and both dimensions fill those constraints so the two
 * overlap exactly.
 */
package com.norlaria.trivia.impl.ui.game.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CardConstraints(private val card: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            start.linkTo(card.start)
            end.linkTo(card.end)
            top.linkTo(card.top)
            bottom.linkTo(card.bottom)
            // Both sizes must fill the constraints. Otherwise the child only spans its own content
            // instead of covering the whole reference.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
