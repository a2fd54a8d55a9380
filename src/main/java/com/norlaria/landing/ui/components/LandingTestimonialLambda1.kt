/*
 * Creates a composable that renders LandingTestimonial for one Review. The Review is built from
 * positional values: three strings, the rating 4.5, a quoted text ending in a newline, and a short
 * final string.
 */
package com.norlaria.landing.ui.components

import androidx.compose.runtime.Composable
import com.norlaria.landing.domain.entity.Review

internal val landingTestimonialLambda1: @Composable () -> Unit = {
    LandingTestimonial(
        Review(
            "Andrés", "Torres", "",
            4.5,
            "“Ingrese al curso con un poco de incredulidad, pero el curso superó mis expectativas. experiencias y tips. Gracias Lucía por compartir tus experiencias y tips que …“\n",
            "Estrategias de marca"
        )
    )
}
