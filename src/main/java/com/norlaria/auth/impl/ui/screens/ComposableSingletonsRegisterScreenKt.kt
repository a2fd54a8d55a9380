/*
 * Holds two shared composable lambdas for the registration screen. lambda_1 calls RegisterScreen
 * with two empty callbacks, so any action that invokes either callback does nothing. lambda_2
 * hosts lambda_1 as the content of a default Surface.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object `ComposableSingletons$RegisterScreenKt` {
    internal val lambda_1: @Composable (() -> Unit) =
        composableLambdaInstance(
            204216315,
            false,
            @Composable {
                // Preview with no-op callbacks
                RegisterScreen(
                    {},
                    {},
                )
            },
        ) as @Composable (() -> Unit)

    internal val lambda_2: @Composable (() -> Unit) =
        composableLambdaInstance(
            971428031,
            false,
            @Composable {
                // lambda_1 is read when this body runs, so the Surface receives the single
                // instance built above rather than a fresh lambda.
                Surface(
                    content = lambda_1,
                )
            },
        ) as @Composable (() -> Unit)
}
