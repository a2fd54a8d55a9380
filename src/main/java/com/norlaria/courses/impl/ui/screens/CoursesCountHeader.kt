/*
 * Composable lazy list header that shows the total in white with the theme's h3 style, for example
 * "12 cursos en total" when totalCourses is 12.
 */
package com.norlaria.courses.impl.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norlaria.base.ui.white

internal class CoursesCountHeader(private val totalCourses:Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
         Text(
            text = "$totalCourses cursos en total",
            color = white,
            style = MaterialTheme.typography.h3
        )
    }
}
