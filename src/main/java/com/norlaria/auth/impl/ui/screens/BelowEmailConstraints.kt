/*
 * Places a child 20.dp below the given email reference, aligned to that reference's start and end
 * edges.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BelowEmailConstraints(private val email: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(email.bottom, 20.dp)
        start.linkTo(email.start)
        end.linkTo(email.end)
        // Because both sides link to the email element, the child ends up exactly as wide as that
        // element.
        width = Dimension.fillToConstraints
    }
}
