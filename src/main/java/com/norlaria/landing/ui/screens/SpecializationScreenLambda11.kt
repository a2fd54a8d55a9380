/*
 * Draws the white, bold h2 heading "Beneficios" as a lazy list item, because its receiver is
 * LazyItemScope.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.white

internal val specializationScreenLambda11: @Composable LazyItemScope.() -> Unit = {
    Text(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 8.dp),
        text = "Beneficios",
        style = MaterialTheme.typography.h2,
        fontWeight = FontWeight.Bold,
        color = white
    )
}
