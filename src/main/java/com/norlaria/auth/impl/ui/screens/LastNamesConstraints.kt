/*
 * Constraint block that places an element 20dp below the given reference and aligns its start and
 * end edges with that reference.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LastNamesConstraints(private val lastNames: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = lastNames.bottom, margin = 20.dp)
        constrainAs.start.linkTo(lastNames.start)
        constrainAs.end.linkTo(lastNames.end)
        // Since both edges link to the reference with no margin, filling to constraints makes the
        // element exactly as wide as it.
        constrainAs.width = Dimension.fillToConstraints
    }
}
