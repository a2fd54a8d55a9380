/*
 * Builds the purchase card of a specialization screen as one lazy-list item. It shows a title, the
 * final price and the struck-through earlier price, then a buy button and a benefits list with a
 * check icon on each entry. Prices come from the optional Specialization through the checkout
 * formatting helpers. The button only forwards to the caller's onCart. Benefits arrive as a
 * snapshot list, so the item recomposes when that list changes.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norlaria.base.R
import com.norlaria.base.ui.colorMidDisabled50
import com.norlaria.base.ui.salmon
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.checkout.domain.entity.Specialization
import com.norlaria.checkout.impl.ui.util.getFormattedBeforePrice
import com.norlaria.checkout.impl.ui.util.getFormattedFinalPrice

/**
 * The LazyItemScope receiver means this can only be called inside a lazy list item block. A null
 * specialization still draws the whole card, with empty price texts.
 */
@Composable
internal fun LazyItemScope.SpecializationScreenBenefitsItem(
    specialization: Specialization?,
    onCart: () -> Unit,
    benefits: SnapshotStateList<String>
) {
    // Padding comes after background, so the vertical gradient also fills the 24dp and 30dp
    // insets.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF1C1F65),
                        Color(0x000D1A2EL)
                    )
                )
            )
            .padding(horizontal = 24.dp, vertical = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(bottom = 10.dp),
            text = "COMPRAR ESPECIALIZACIÓN",
            style = MaterialTheme.typography.h2,
            fontWeight = FontWeight.Bold,
            color = white
        )
        // If there is no specialization or no price, orEmpty turns the null chain into an empty
        // string instead of failing.
        Text(
            modifier = Modifier.padding(top = 30.dp, bottom = 10.dp),
            text = specialization?.price?.getFormattedFinalPrice().orEmpty(),
            style = MaterialTheme.typography.h2,
            fontSize = 35.sp,
            fontWeight = FontWeight.Bold,
            color = white
        )
        // The "Antes " prefix is always shown; a missing price only leaves the amount after it
        // empty.
        Text(
            modifier = Modifier.padding(top = 5.dp, bottom = 26.dp),
            text = "Antes ${specialization?.price?.getFormattedBeforePrice().orEmpty()}",
            style = MaterialTheme.typography.h2,
            textDecoration = TextDecoration.LineThrough,
            fontWeight = FontWeight.Bold,
            color = salmon
        )
        NorlariaButton(text = "¡Comprar ahora!", onClick = { onCart() })
        Divider(
            modifier = Modifier.padding(top = 32.dp),
            color = colorMidDisabled50
        )
        // align(Start) overrides the Column's centering for this heading alone.
        Text(
            modifier = Modifier.padding(top = 32.dp, bottom = 18.dp).align(Alignment.Start),
            text = "BENEFICIOS",
            fontSize = 23.sp,
            color = white,
            style = MaterialTheme.typography.caption
        )
        // Reading the SnapshotStateList during composition subscribes this item, so added or
        // removed benefits recompose the rows. An empty list leaves only the heading.
        benefits.forEach {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 9.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // contentDescription is null because the icon is decorative, so accessibility
                // services read only the benefit text.
                Image(
                    painter = painterResource(
                        id = R.drawable.ic_check_rounded
                    ),
                    contentDescription = null
                )
                Text(
                    text = it,
                    style = MaterialTheme.typography.h3,
                    fontWeight = FontWeight.Normal,
                    color = white
                )
            }
        }
    }
}
