/*
 * Builds a composable that shows LandingCardTeacher for one Teacher made from three positional
 * strings: two short ones and one long descriptive text.
 */
package com.norlaria.landing.ui.components

import androidx.compose.runtime.Composable
import com.norlaria.checkout.domain.entity.Teacher

internal val landingCardTeacherLambda1: @Composable () -> Unit = {
    LandingCardTeacher(
        Teacher(
            "Andrés", "Ramírez",
            "Diseñador de modas egresado del instituto de modas MOD’ART Perú y con una especialidad en “Creación de conceptos y marcas de moda” en París."
        )
    )
}
