/*
 * Pins a ConstraintLayout child to the parent's top edge, 16.dp down, with 20.dp insets on both
 * sides.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object TopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(parent.top, 16.dp)
        start.linkTo(parent.start, 20.dp)
        end.linkTo(parent.end, 20.dp)
        // The child stretches between its two 20.dp side links and ignores its own measured width.
        width = Dimension.fillToConstraints
    }
}
