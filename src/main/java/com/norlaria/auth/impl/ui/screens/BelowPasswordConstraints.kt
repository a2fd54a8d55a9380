/*
 * Places a child 30.dp below the given password reference, linked to that reference's start and
 * end edges.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowPasswordConstraints(private val pass: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(pass.bottom, 30.dp)
        start.linkTo(pass.start)
        // No width is set here, so the child keeps its own width and sits centered between the
        // password element's edges.
        end.linkTo(pass.end)
    }
}
