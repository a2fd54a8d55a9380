/*
 * Wraps the simple card sample in a Surface that uses the theme's default color.
 */
package com.norlaria.landing.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val landingCardSimpleLambda2: @Composable () -> Unit = {
    Surface { landingCardSimpleLambda1() }
}
