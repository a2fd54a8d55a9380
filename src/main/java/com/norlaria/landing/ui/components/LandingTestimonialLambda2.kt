/*
 * Shows the testimonial sample inside a Surface with the theme's default color.
 */
package com.norlaria.landing.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val landingTestimonialLambda2: @Composable () -> Unit = {
    Surface { landingTestimonialLambda1() }
}
