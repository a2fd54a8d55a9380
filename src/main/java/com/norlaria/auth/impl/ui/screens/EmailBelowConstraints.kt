/*
 * Gives an element constraints relative to a referenced email element, as a reusable
 * (ConstrainScope) -> Unit object built from that reference.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places the element below [email], aligned to its edges.
 */
internal class EmailBelowConstraints(private val email: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The 20.dp gap is measured from the email element's bottom edge.
        scope.top.linkTo(email.bottom, 20.dp)
        scope.start.linkTo(email.start)
        scope.end.linkTo(email.end)
        // With start and end tied to the email's edges, the element matches the email's width.
        scope.width = Dimension.fillToConstraints
    }
}
