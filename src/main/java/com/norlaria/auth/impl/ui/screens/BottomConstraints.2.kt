/*
 * Pins a ConstraintLayout child to the parent's bottom edge, 20.dp up, with 20.dp insets on both
 * sides.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object BottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        bottom.linkTo(parent.bottom, 20.dp)
        start.linkTo(parent.start, 20.dp)
        end.linkTo(parent.end, 20.dp)
        // The child fills the space between its side links instead of keeping its own width.
        width = Dimension.fillToConstraints
    }
}
