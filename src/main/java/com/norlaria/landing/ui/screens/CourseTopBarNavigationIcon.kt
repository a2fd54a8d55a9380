/*
 * Composable lambda that shows an icon button whose click runs the onBack callback passed in at
 * construction.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import com.norlaria.base.ui.white

internal class CourseTopBarNavigationIcon(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = onBack,
            content = {
                Icon(Icons.Default.ArrowBack, contentDescription = null, tint = white)
            }
        )
    }
}
