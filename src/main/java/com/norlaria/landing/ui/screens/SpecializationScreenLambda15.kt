/*
 * Draws a light30-colored divider as a lazy list item. Its 20 dp of top padding is a wider gap
 * than the 14 dp used by specializationScreenLambda13.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.light30

internal val specializationScreenLambda15: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier.padding(top = 20.dp),
        color = light30
    )
}
