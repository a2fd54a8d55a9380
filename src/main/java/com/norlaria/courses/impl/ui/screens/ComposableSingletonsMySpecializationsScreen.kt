/*
 * Holds three composable lambda instances, each created once as an object field and typed as
 * lazy-list item content.
 */
package com.norlaria.courses.impl.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$MySpecializationsScreenKt` {

    /**
     * Each call passes a fixed group key and false for untracked; the cast gives item content
     * taking scope, composer and change flags.
     */
    internal val lambda_1 = composableLambdaInstance(
        1703988235,
        false,
        MySpecializationsScreenLambda1
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_2 = composableLambdaInstance(
        -1982184813,
        false,
        MySpecializationsScreenLambda2
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_3 = composableLambdaInstance(
        -1030352974,
        false,
        MySpecializationsScreenLambda3
    ) as Function3<LazyItemScope, Composer, Int, Unit>
}
