/*
 * Lays out an element between title and the parent's bottom, aligned to title horizontally.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AuthContentTitleConstraints(private val title: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // With top and bottom both linked and no height dimension set, the element is centered
            // vertically in the gap between 16dp under title and 16dp above the parent bottom.
            top.linkTo(title.bottom, 16.dp)
            bottom.linkTo(parent.bottom, margin = 16.dp)
        }
        with(constrainAs) {
            start.linkTo(title.start)
            end.linkTo(title.end)
            // Links to title's start and end make the stretched width exactly title's width.
            width = Dimension.fillToConstraints
        }
    }
}
