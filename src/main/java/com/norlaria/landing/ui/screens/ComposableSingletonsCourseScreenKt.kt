/*
 * Wraps each course screen block in a runtime composable lambda instance, so every block exists
 * once as a single object that can be reused across compositions. Each field pairs one
 * courseScreenLambdaN block with a fixed integer key and tracked = false. lambda5 and lambda6 take
 * a LazyItemScope receiver, so they fit lazy list item slots, while the others take no receiver.
 * lambda8 wraps a block that reads lambda7 when it is composed, which chains those two instances.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared composable lambda instances of the course screen, each registered
 * under its own key so the runtime can tell them apart.
 */
internal object ComposableSingletonsCourseScreenKt {
    /**
     * The cast turns the returned lambda object into the declared composable function type. Each
     * key must stay distinct within this object.
     */
    internal val lambda1: @Composable (() -> Unit) = composableLambdaInstance(
        key = -415639627,
        tracked = false,
        block = courseScreenLambda1
    ) as @Composable (() -> Unit)

    internal val lambda2: @Composable (() -> Unit) = composableLambdaInstance(
        key = 1182446679,
        tracked = false,
        block = courseScreenLambda2
    ) as @Composable (() -> Unit)

    internal val lambda3: @Composable (() -> Unit) = composableLambdaInstance(
        key = -886549434,
        tracked = false,
        block = courseScreenLambda3
    ) as @Composable (() -> Unit)

    internal val lambda4: @Composable (() -> Unit) = composableLambdaInstance(
        key = -2065942818,
        tracked = false,
        block = courseScreenLambda4
    ) as @Composable (() -> Unit)

    internal val lambda5: @Composable (LazyItemScope.() -> Unit) = composableLambdaInstance(
        key = 586139535,
        tracked = false,
        block = courseScreenLambda5
    ) as @Composable (LazyItemScope.() -> Unit)

    internal val lambda6: @Composable (LazyItemScope.() -> Unit) = composableLambdaInstance(
        key = -1046896063,
        tracked = false,
        block = courseScreenLambda6
    ) as @Composable (LazyItemScope.() -> Unit)

    internal val lambda7: @Composable (() -> Unit) = composableLambdaInstance(
        key = 1883534398,
        tracked = false,
        block = courseScreenLambda7
    ) as @Composable (() -> Unit)

    internal val lambda8: @Composable (() -> Unit) = composableLambdaInstance(
        key = 1268387842,
        tracked = false,
        block = courseScreenLambda8
    ) as @Composable (() -> Unit)
}
