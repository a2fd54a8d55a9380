/*
 * Holds the constraints for the topmost element of a ConstraintLayout as a stateless singleton of
 * type (ConstrainScope) -> Unit, so it can be passed where a constraint lambda is expected.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Anchors to the top of the parent with side margins and fills the width.
 */
internal object TopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, 16.dp)
        scope.start.linkTo(scope.parent.start, 20.dp)
        scope.end.linkTo(scope.parent.end, 20.dp)
        // The element spans the space between the 20.dp start and end margins instead of wrapping
        // its content.
        scope.width = Dimension.fillToConstraints
    }
}
