/*
 * Holds two fixed composable lambdas: the first builds an Undefined enrollment-expiration type and
 * renders NorlariaItemCardCourse with literal values, and the second draws the first inside a
 * Material Surface.
 */
package com.norlaria.courses.impl.ui.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.norlaria.base.R
import com.norlaria.courses.impl.viewmodel.model.EnrollmentExpirationType

object ComposableSingletonsNorlariaItemCardCourseKt {
    @JvmField
    val lambda1: @Composable (() -> Unit) = {
        val undefined = EnrollmentExpirationType.Undefined(
            R.drawable.bg_date_default,
            R.color.colorTextDateDefault,
            "INDEFINIDO"
        )
        NorlariaItemCardCourse(
            "",
            "Ana Torres",
            "Mis aprendizajes para triunfar desde cero",
            65,
            "0% visto",
            null,
            undefined,
            false,
            true,
            "Ver",
            true,
            R.drawable.ic_play_small,
            "2024-03-10T19:00:00-05:00",
        )
    }

    /**
     * Passing lambda1 as the Surface content draws the card over the Surface's background and
     * content colour.
     */
    @JvmField
    val lambda2: @Composable (() -> Unit) = {
        Surface(content = lambda1)
    }

}
