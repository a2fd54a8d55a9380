/*
 * Composable lambda with a RowScope receiver, so it fits a row of actions; it shows an icon button
 * that calls onShare on click.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class CourseTopBarActionIcon(
    private val onShare: () -> Unit
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        IconButton(
            onClick = onShare,
            content = `ComposableSingletons$CourseScreenKt`.`lambda-3`
        )
    }
}
