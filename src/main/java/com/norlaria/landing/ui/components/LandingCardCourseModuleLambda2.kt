/*
 * Shows the course module sample on a Surface colored dark instead of the theme's default surface
 * color.
 */
package com.norlaria.landing.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.norlaria.base.ui.dark

internal val landingCardCourseModuleLambda2: @Composable () -> Unit = {
    Surface(color = dark) {
        landingCardCourseModuleLambda1()
    }
}
