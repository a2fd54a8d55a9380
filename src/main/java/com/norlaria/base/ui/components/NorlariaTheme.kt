/*
 * Wraps composable content in MaterialTheme with the app's colors, typography and shapes. When
 * isLightStatusBar is given, the hosting activity's status bar icons are switched to match it.
 */
package com.norlaria.base.ui.components

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.norlaria.base.ui.darkThemeColors
import com.norlaria.base.ui.lightThemeColors
import com.norlaria.base.ui.shapes
import com.norlaria.base.ui.typography

@Composable
fun NorlariaTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    isLightStatusBar: Boolean? = null,
    content: @Composable() () -> Unit
) {
    val view = LocalView.current
    if (isLightStatusBar != null) {
        SideEffect {
            (view.context as? Activity)?.window?.let { window ->
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = isLightStatusBar
            }
        }
    }
    MaterialTheme(
        colors = if (darkTheme) darkThemeColors else lightThemeColors,
        typography = typography,
        shapes = shapes,
        content = content
    )
}
