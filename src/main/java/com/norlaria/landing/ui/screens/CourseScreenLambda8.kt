/*
 * Defines composable content that draws a Surface whose content is the course preview sample.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val courseScreenLambda8: @Composable () -> Unit = {
    Surface(content = { previewCourseContent() })
}
