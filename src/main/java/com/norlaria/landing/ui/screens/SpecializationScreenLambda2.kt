/*
 * Draws the white, bold h2 heading that introduces the specialization's teachers, as a lazy list
 * item.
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

internal val specializationScreenLambda2: @Composable LazyItemScope.() -> Unit = {
    Text(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(top = 24.dp, bottom = 8.dp),
        text = "Los docentes de esta Especialización",
        style = MaterialTheme.typography.h2,
        fontWeight = FontWeight.Bold,
        color = white
    )
}
