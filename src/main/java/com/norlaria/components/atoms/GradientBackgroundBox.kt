/*
 * Wraps composable content in a Box and can draw a two-colour diagonal gradient behind it.
 */
package com.norlaria.components.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun GradientBackgroundBox(
    modifier: Modifier = Modifier,
    showGradient: Boolean,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier) {
        if (showGradient) {
            // matchParentSize gives this layer the outer Box's size without taking part in
            // measuring it, so the gradient only fills the area the content and modifier set.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                Color(0xFF6A85F1),
                                Color(0xFF8869F8)
                            )
                        )
                    )
            )
        }
        // Content is placed after the gradient, so it draws on top of it.
        content()
    }
}
