/*
 * Constraint block that stacks an element 20dp beneath the given reference and aligns its start
 * and end with that reference.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NamesConstraints(private val names: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = names.bottom, margin = 20.dp)
        constrainAs.start.linkTo(names.start)
        constrainAs.end.linkTo(names.end)
        // Both edges share the reference's anchors without margins, so filling to constraints
        // matches the reference's width.
        constrainAs.width = Dimension.fillToConstraints
    }
}
