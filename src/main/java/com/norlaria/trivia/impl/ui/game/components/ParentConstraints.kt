/*
 * Pins a child across the full width of the enclosing layout, anchored at the top edge.
 */
package com.norlaria.trivia.impl.ui.game.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ParentConstraints: (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            // Height is not set, so the child keeps its own content height. Only the width
            // stretches between parent start and end.
            width = Dimension.fillToConstraints
        }
    }
}
