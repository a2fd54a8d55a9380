/*
 * Supplies a composable that renders LandingCardCourse with one SpecializationCourse. The course
 * is built from named name, description and learningProject arguments, so the card can be viewed
 * without loaded course data.
 */
package com.norlaria.landing.ui.components

import androidx.compose.runtime.Composable
import com.norlaria.checkout.domain.entity.SpecializationCourse

internal val landingCardCourseLambda1: @Composable () -> Unit = {
    LandingCardCourse(
        SpecializationCourse(
            name = "Introducción al Diseño de Moda",
            description = "Aprenderás los primeros pasos que siguen los diseñadores para crear sus propias colecciones y portafolios de moda.",
            learningProject = "Desarrolla tu propia colección y portafolio de moda."
        )
    )
}
