/*
 * Constraint block that pins an element to the parent's top with a 16dp margin and to both parent
 * sides with 20dp insets.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object TopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = constrainAs.parent.top, margin = 16.dp)
        constrainAs.start.linkTo(anchor = constrainAs.parent.start, margin = 20.dp)
        constrainAs.end.linkTo(anchor = constrainAs.parent.end, margin = 20.dp)
        // Filling to constraints makes the width the parent width minus 40dp, from the two 20dp
        // side margins.
        constrainAs.width = Dimension.fillToConstraints
    }
}
