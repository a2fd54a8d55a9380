/*
 * Holds two composable lambdas, each built once as an object field, that draw the same left-arrow
 * icon.
 */
package com.norlaria.courses.impl.ui.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object `ComposableSingletons$SearchCoursesScreenKt` {

    internal val lambda_1 = @Composable {
        // Unspecified tint keeps the drawable's own colours, and a null description makes
        // accessibility services skip the icon.
        Icon(
            painter = painterResource(id = com.norlaria.base.R.drawable.ic_arrow_left),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }

    internal val lambda_2 = @Composable {
        Icon(
            painter = painterResource(id = com.norlaria.base.R.drawable.ic_arrow_left),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}
