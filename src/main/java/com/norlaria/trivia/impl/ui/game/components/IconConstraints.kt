/*
 * Anchors a child to the top-end corner of the given reference. Its size is left to its own
 * content.
 */
package com.norlaria.trivia.impl.ui.game.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconConstraints(private val card: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.apply {
            top.linkTo(card.top)
            end.linkTo(card.end)
        }
    }
}
