/*
 * Constraint block that stacks an element 20dp below the given reference, aligning its start and
 * end with that reference.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class GenderConstraints(private val gender: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = gender.bottom, margin = 20.dp)
        constrainAs.start.linkTo(gender.start)
        constrainAs.end.linkTo(gender.end)
        // Both edges link to the reference without margins, so filling to constraints reproduces
        // the reference's width.
        constrainAs.width = Dimension.fillToConstraints
    }
}
