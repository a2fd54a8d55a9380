/*
 * Holds one composable lambda, built once as an object field, drawing the left-arrow icon tinted
 * with colorMid rather than the drawable's own colours.
 */
package com.norlaria.courses.impl.ui.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norlaria.base.ui.colorMid

object `ComposableSingletons$SearchLocalCoursesScreenKt` {

    internal val lambda_1 = @Composable {
        Icon(
            painter = painterResource(id = com.norlaria.base.R.drawable.ic_arrow_left),
            contentDescription = null,
            tint = colorMid,
        )
    }
}
