/*
 * Wraps composable content in MaterialTheme with the app's colors, typography and shapes.
 */
package com.norlaria.base.ui.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.norlaria.base.ui.darkThemeColors
import com.norlaria.base.ui.lightThemeColors
import com.norlaria.base.ui.shapes
import com.norlaria.base.ui.typography

@Composable
fun NorlariaTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    MaterialTheme(
        colors = if (darkTheme) darkThemeColors else lightThemeColors,
        typography = typography,
        shapes = shapes,
        content = content
    )
}
