/*
 * Constraint block placing an element 20dp below the given reference, with its start and end
 * aligned to that reference's edges.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class UsernameConstraints(private val username: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = username.bottom, margin = 20.dp)
        constrainAs.start.linkTo(username.start)
        constrainAs.end.linkTo(username.end)
        // Both horizontal edges share the reference's anchors with no margin, so the element
        // matches its width.
        constrainAs.width = Dimension.fillToConstraints
    }
}
