package com.norlaria.fullpass.impl.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * Keeps composable lambdas that show MySubscription, both on its own and wrapped in a Material
 * Surface.
 */
object `ComposableSingletons$MySubscriptionKt` {

    internal val `lambda-1`: @Composable () -> Unit = {
        MySubscription()
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        Surface(content = `lambda-1`)
    }
}
