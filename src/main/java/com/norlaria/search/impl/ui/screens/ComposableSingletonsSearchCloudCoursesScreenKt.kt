/*
 * Holds two composable lambdas created once at file level, each drawing one icon from the base
 * drawable resources; contentDescription is null, so accessibility services announce no label for
 * either icon.
 */
package com.norlaria.search.impl.ui.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.norlaria.base.R
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.white

// Cached composable icon lambdas used by SearchCloudCoursesScreen.
internal val lambda1 = composableLambdaInstance(
    -1066859108, false,
    @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = null,
            tint = colorMid
        )
    }
)

internal val lambda2 = composableLambdaInstance(
    1729046237, false,
    @Composable {
        // Tinted white, unlike lambda1's colorMid tint.
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            tint = white
        )
    }
)
