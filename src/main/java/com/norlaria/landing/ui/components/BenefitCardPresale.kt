/*
 * Draws one presale benefit as a flat, dark navy, rounded card holding a row with the benefit's
 * icon on the left and its description in white on the right. AsyncImage from Coil loads the icon
 * from benefit.icon. A preview draws one sample card inside NorlariaTheme.
 */
package com.norlaria.landing.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.checkout.domain.entity.Benefit

@Composable
fun BenefitCardPresale(benefit: Benefit) {
    // The padding is applied outside the card, so two stacked cards sit 8dp apart (4dp from each)
    // and stay 20dp from the screen edges.
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 4.dp),
        shape = RoundedCornerShape(6.dp),
        backgroundColor = Color(0xFF1E2755),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(30.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The inner card fixes the icon area at 85 by 60 dp and clips the image to 8dp rounded
            // corners; its transparent background leaves only the image visible.
            Card(
                modifier = Modifier.size(85.dp, 60.dp),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = Color.Transparent,
                elevation = 0.dp
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services skip it.
                AsyncImage(model = benefit.icon, contentDescription = null)
            }
            // Row measures the Text after the fixed-size icon and the gap, so a long description
            // wraps within the width that is left.
            Text(
                text = benefit.description,
                style = MaterialTheme.typography.body1,
                color = white
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewBenefitCardPresale() {
    NorlariaTheme {
        BenefitCardPresale(
            Benefit(
                title = "",
                description = "Você terá a possibilidade de baixar todas as aulas e materiais",
                icon = "",
                optional = false
            )
        )
    }
}
