/*
 * Places the institution sample on a Surface with the theme's default color.
 */
package com.norlaria.landing.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val landingInstitutionLambda2: @Composable () -> Unit = {
    Surface { landingInstitutionLambda1() }
}
