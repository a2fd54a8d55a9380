/*
 * Puts the items card sample inside a Surface with the theme's default color.
 */
package com.norlaria.landing.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val landingCardItemsLambda3: @Composable () -> Unit = {
    Surface { landingCardItemsLambda2() }
}
