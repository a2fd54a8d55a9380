/*
 * Holds fixed composable lambdas: a close icon tinted light with no content description, and the
 * RulesForWithDrawalSheet given an empty callback, drawn inside a white Surface.
 */
package com.norlaria.profile.impl.ui.sheets

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.norlaria.base.R
import com.norlaria.base.ui.light
import com.norlaria.base.ui.white

object ComposableSingletonsRulesForWithDrawalSheetKt {
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_close),
            contentDescription = null,
            tint = light,
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        RulesForWithDrawalSheet({})
    }

    /**
     * Declared after lambda_2, which it reuses as content, so lambda_2 is initialized first.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Surface(color = white, content = lambda_2)
    }
}
