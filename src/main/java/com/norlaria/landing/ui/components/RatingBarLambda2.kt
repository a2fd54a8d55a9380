/*
 * Wraps the rating bar sample in a Surface with the theme's default color.
 */
package com.norlaria.landing.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val ratingBarLambda2: @Composable () -> Unit = {
    Surface { ratingBarLambda1() }
}
