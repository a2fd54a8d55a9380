/*
 * Shows the teacher card sample inside a Surface with the theme's default color.
 */
package com.norlaria.landing.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val landingCardTeacherLambda2: @Composable () -> Unit = {
    Surface { landingCardTeacherLambda1() }
}
