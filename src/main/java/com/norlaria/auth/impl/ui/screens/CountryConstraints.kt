/*
 * Constraint block that stacks an element 20dp under the given reference and aligns its start and
 * end with that reference.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CountryConstraints(private val country: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = country.bottom, margin = 20.dp)
        constrainAs.start.linkTo(country.start)
        constrainAs.end.linkTo(country.end)
        // With both edges tied to the reference and no margins, filling to constraints gives the
        // reference's exact width.
        constrainAs.width = Dimension.fillToConstraints
    }
}
