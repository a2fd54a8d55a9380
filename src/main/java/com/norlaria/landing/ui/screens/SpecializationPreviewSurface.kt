/*
 * Puts SpecializationPreview inside a Material Surface, which supplies themed background and
 * content colors.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun SpecializationPreviewSurface() {
    Surface {
        SpecializationPreview()
    }
}
