/*
 * Constraint block that pins an element to the parent's bottom with a 20dp margin and to both
 * parent sides with 20dp insets.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object BottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(anchor = constrainAs.parent.bottom, margin = 20.dp)
        constrainAs.start.linkTo(anchor = constrainAs.parent.start, margin = 20.dp)
        constrainAs.end.linkTo(anchor = constrainAs.parent.end, margin = 20.dp)
        // Filling to constraints yields the parent width minus 40dp, from the two 20dp side
        // margins.
        constrainAs.width = Dimension.fillToConstraints
    }
}
