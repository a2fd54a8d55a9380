/*
 * Builds a composable that renders LandingCardCourseModule for a fixed CourseModule with three
 * lessons, passing the number 1 as the second argument.
 */
package com.norlaria.landing.ui.components

import androidx.compose.runtime.Composable
import com.norlaria.checkout.domain.entity.CourseModule
import com.norlaria.checkout.domain.entity.Lesson

/**
 * Every lesson reuses the id 0L. Each lesson's last argument (35, 1425, 1425) is set independently
 * of the module's total of 145 minutes, so the card shows exactly the values passed here.
 */
internal val landingCardCourseModuleLambda1: @Composable () -> Unit = {
    LandingCardCourseModule(
        CourseModule(
            name = "Estrategia de Marca",
            description = "Aprenderás los primeros pasos que siguen los diseñadores para crear sus propias colecciones y portafolios de moda.",
            totalDurationSeconds = 145 * 60,
            lessons = listOf(
                Lesson(0L, "¿Qué es y porqué ser CEO?", 35),
                Lesson(0L, "¿Cuándo ser CEO?", 1425),
                Lesson(
                    0L,
                    "¿Qué es y porqué ser CEO? ¿Para qué ser CEO?. Diferencias entre SEO y CEO",
                    1425
                )
            )
        ),
        1
    )
}
