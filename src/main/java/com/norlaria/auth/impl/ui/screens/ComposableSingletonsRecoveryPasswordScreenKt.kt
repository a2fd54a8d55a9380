/*
 * Keeps two reusable composable lambdas. lambda_1 renders RecoveryPasswordScreen with no
 * arguments, and lambda_2 uses lambda_1 as the content of a default Surface. Both are created once
 * when the object initializes, so callers share these single instances across compositions.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object `ComposableSingletons$RecoveryPasswordScreenKt` {
    internal val lambda_1: @Composable (() -> Unit) =
        composableLambdaInstance(
            -544154405,
            false,
            @Composable {
                RecoveryPasswordScreen()
            },
        ) as @Composable (() -> Unit)

    internal val lambda_2: @Composable (() -> Unit) =
        composableLambdaInstance(
            854166943,
            false,
            @Composable {
                Surface(
                    content = lambda_1,
                )
            },
        ) as @Composable (() -> Unit)
}
