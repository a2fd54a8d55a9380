/*
 * Anchors an element 46dp below the parent's top and spans it across the parent. The span leaves a
 * 16dp margin on each side. With fillToConstraints, a 400dp-wide parent gives a 368dp-wide
 * element.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object AuthContentListConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top, 46.dp)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            width = Dimension.fillToConstraints
        }
    }
}
