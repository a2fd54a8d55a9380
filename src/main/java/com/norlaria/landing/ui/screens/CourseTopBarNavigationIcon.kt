/*
 * Composable lambda that shows an icon button whose click runs the onBack callback passed in at
 * construction.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class CourseTopBarNavigationIcon(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = onBack,
            content = `ComposableSingletons$CourseScreenKt`.`lambda-2`
        )
    }
}
