/*
 * Pins an element to the parent's top-end corner, 12dp below the top and 16dp in from the end;
 * with no start link, it keeps its own width.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object AuthContentConstraints1 : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, 12.dp)
        }

        with(constrainAs) {
            end.linkTo(parent.end, 16.dp)
        }
    }
}
