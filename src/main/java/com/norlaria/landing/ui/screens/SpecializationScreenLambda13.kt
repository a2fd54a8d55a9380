/*
 * Draws a light30-colored divider as a lazy list item. Its 14 dp of top padding separates it from
 * the content above.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.light30

internal val specializationScreenLambda13: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier.padding(top = 14.dp),
        color = light30
    )
}
