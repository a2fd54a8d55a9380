/*
 * Places an element 32dp below continueFb and centers it horizontally on that reference's span.
 * Because both start and end are linked and width is not stretched, a narrower element sits midway
 * between continueFb's edges.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AuthContentConstraints10(private val continueFb: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(continueFb.bottom, 32.dp)
        }
        with(constrainAs) {
            start.linkTo(continueFb.start)
            end.linkTo(continueFb.end)
        }
    }
}
