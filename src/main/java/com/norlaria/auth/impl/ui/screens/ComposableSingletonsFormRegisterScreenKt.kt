/*
 * Supplies two shared composable lambdas. lambda_1 draws FormRegisterScreenContent with no
 * arguments, and lambda_2 sets lambda_1 as the content of a default Surface, so the form appears
 * on the Surface's background without a new lambda being built on each composition.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object `ComposableSingletons$FormRegisterScreenKt` {
    internal val lambda_1: @Composable (() -> Unit) =
        composableLambdaInstance(
            1388592251,
            false,
            @Composable {
                FormRegisterScreenContent()
            },
        ) as @Composable (() -> Unit)

    internal val lambda_2: @Composable (() -> Unit) =
        composableLambdaInstance(
            -626265793,
            false,
            @Composable {
                Surface(
                    content = lambda_1,
                )
            },
        ) as @Composable (() -> Unit)
}
