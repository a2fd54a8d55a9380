/*
 * Draws a flat, dark card with a bold title above a plain description, both in white.
 */
package com.norlaria.landing.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.darkerly
import com.norlaria.base.ui.white

/**
 * Unlike the course cards, it shows title and description exactly as given, with no HTML
 * conversion.
 */
@Composable
fun LandingCardSimple(
    title: String,
    description: String,
) {
    // It uses the darkerly background with 6dp corners, where the course cards use dark2 with 4dp
    // corners. The 20dp horizontal margin keeps it aligned with them in the same list.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        shape = RoundedCornerShape(6.dp),
        backgroundColor = darkerly,
        elevation = 0.dp
    ) {
        // The 12dp inner padding and 4dp gap make this card more compact than the 16dp and 8dp of
        // the course cards.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The title and description share the body1 size, so only the bold weight sets the
            // title apart.
            Text(
                text = title,
                color = white,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
            Text(
                text = description,
                color = white,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
