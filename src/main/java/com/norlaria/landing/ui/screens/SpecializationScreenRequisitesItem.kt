/*
 * Renders the requisites section of a specialization screen as a lazy-list item. A bold
 * "Requisitos:" heading sits above the specialization's requisites text, both left-aligned with
 * 8dp between them.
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
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.checkout.domain.entity.Specialization

/**
 * This can only be called inside a lazy list item block; the optional specialization is read only
 * for its requisites.
 */
@Composable
internal fun LazyItemScope.SpecializationScreenRequisitesItem(
    specialization: Specialization?
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = 20.dp,
                vertical = 14.dp
            ),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Requisitos:",
            style = MaterialTheme.typography.h2,
            color = white,
            fontWeight = FontWeight.Bold
        )
        // The requisites pass through fromHtml, and toString turns the result into the String that
        // Text takes here.
        Text(
            text = specialization?.requisites?.fromHtml()?.toString().orEmpty(),
            style = MaterialTheme.typography.body1,
            color = white
        )
    }
}
