/*
 * Shows a section header inside a lazy list: a bold h2 title, then a fixed subtitle2 paragraph on
 * how courses and the specialization are certified, both in white.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.white

/**
 * Because it is an extension on LazyItemScope, it can only be called from within a lazy list item.
 */
@Composable
internal fun LazyItemScope.SpecializationHeaderItem() {
    // The two paddings add up, giving 20dp on the left and right (20 + 0), 48dp above and 8dp
    // below, and spacedBy puts 8dp between the title and the paragraph.
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(start = 0.dp, top = 48.dp, end = 0.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Sistema de evaluación",
            style = MaterialTheme.typography.h2,
            color = white,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = "Cada curso requiere aprobar un examen y elaborar un proyecto de aprendizaje para obtener el certificado del mismo. Al aprobar todos los cursos, se solicitará realizar un proyecto integrador para obtener el certificado de la Especialización.",
            style = MaterialTheme.typography.subtitle2,
            color = white,
        )
    }
}
