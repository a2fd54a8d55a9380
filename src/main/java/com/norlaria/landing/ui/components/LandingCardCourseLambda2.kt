/*
 * Places the course card sample inside a Surface, which takes the theme's default surface color.
 */
package com.norlaria.landing.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val landingCardCourseLambda2: @Composable () -> Unit = {
    Surface {
        landingCardCourseLambda1()
    }
}
