/*
 * Holds three shared composable lambdas for the auth screen. lambda_1 draws a close icon, lambda_2
 * renders AuthContent from a local flag and a fixed list of three benefit lines, and lambda_3
 * wraps lambda_2 in a default Surface. Each value is built once when the object initializes, so
 * every composition reuses the same instance instead of allocating a new lambda.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.norlaria.base.R

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object `ComposableSingletons$AuthScreenKt` {
    internal val lambda_1: @Composable (() -> Unit) =
        composableLambdaInstance(
            -2027136579,
            false,
            @Composable {
                // A tint of Color.Unspecified keeps the drawable's own colors rather than
                // recoloring it. A null contentDescription leaves the icon without an
                // accessibility label.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )
            },
        ) as @Composable (() -> Unit)

    internal val lambda_2: @Composable (() -> Unit) =
        composableLambdaInstance(
            223628891,
            false,
            @Composable {
                // remember keeps this false-initialized state across recompositions of the lambda,
                // so its value is not reset to false each time the lambda runs again.
                val nodeState = remember { mutableStateOf(false) }
                AuthContent(
                    nodeState,
                    listOf(
                        "🏆 Acumular puntos y ganar premios",
                        "✋🏼 Poder interactuar con la comunidad",
                        "🎁 Obtener descuentos para cursos",
                    ),
                )
            },
        ) as @Composable (() -> Unit)

    internal val lambda_3: @Composable (() -> Unit) =
        composableLambdaInstance(
            -702149857,
            false,
            @Composable {
                Surface(
                    content = lambda_2,
                )
            },
        ) as @Composable (() -> Unit)
}
