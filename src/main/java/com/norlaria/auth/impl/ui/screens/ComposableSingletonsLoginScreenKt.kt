/*
 * Provides two shared composable lambdas. lambda_1 calls LoginScreen with no arguments, and
 * lambda_2 nests lambda_1 inside a default Surface. Both are created once when the object
 * initializes, so every composition reuses the same instances.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object `ComposableSingletons$LoginScreenKt` {
    internal val lambda_1: @Composable (() -> Unit) =
        composableLambdaInstance(
            -1062158257,
            false,
            @Composable {
                LoginScreen()
            },
        ) as @Composable (() -> Unit)

    internal val lambda_2: @Composable (() -> Unit) =
        composableLambdaInstance(
            -1677304813,
            false,
            @Composable {
                Surface(
                    content = lambda_1,
                )
            },
        ) as @Composable (() -> Unit)
}
