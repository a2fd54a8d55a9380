/*
 * Draws a flat, dark card that lists features under a bold title, with an optional outlined "New"
 * badge under each feature. The caller passes a map from feature label to a flag, and each entry
 * becomes one row with a check icon and its label. The badge appears only when the flag is true.
 * Rows appear in the map's iteration order, which for a HashMap need not match the order the
 * entries were added.
 */
package com.norlaria.landing.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlaria.base.R
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.darkerly
import com.norlaria.base.ui.salmon
import com.norlaria.base.ui.white

/**
 * Keys are the row labels and values decide the badge, so the same label can never appear twice.
 * With an empty map, only the title is drawn.
 */
@Composable
fun LandingCardItems(
    title: String,
    benefits: HashMap<String, Boolean>,
){
    // The 20dp horizontal padding sits outside the card and insets it from the screen edges. Zero
    // elevation leaves it without a shadow.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        shape = RoundedCornerShape(6.dp),
        backgroundColor = darkerly,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = white,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
            // Each map entry produces exactly one row. Here `it` is the Map.Entry, so key and
            // value are read from the same pair.
            benefits.forEach {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The Unspecified tint keeps the drawable's own colours instead of the content
                    // colour. The null description leaves the icon out of accessibility
                    // announcements.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_check_round),
                        contentDescription = null,
                        modifier = Modifier.padding(1.dp),
                        tint = Color.Unspecified
                    )
                    // The label and its optional badge stack 3dp apart, both aligned to the start
                    // edge.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(3.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = it.key,
                            color = white,
                            style = MaterialTheme.typography.body1
                        )
                        if (it.value) {
                            // The transparent background with a 1dp salmon border makes an
                            // outlined tag rather than a filled one.
                            Card(
                                shape = RoundedCornerShape(2.dp),
                                backgroundColor = Color.Transparent,
                                border = BorderStroke(1.dp, salmon)
                            ) {
                                Row(
                                    modifier = Modifier.padding(
                                        vertical = 3.dp,
                                        horizontal = 8.dp
                                    )
                                ) {
                                    Text(
                                        text = "New",
                                        color = white,
                                        style = MaterialTheme.typography.subtitle2
                                    )
                                }
                            }
                        }
                    }

                }
            }
        }

    }
}

@Preview
@Composable
fun PreviewLandingCardItems(){
    // The preview shows one entry without a badge and one with it, so both branches can be checked
    // at a glance.
    NorlariaTheme  {
        LandingCardItems(
            title = "Seguridad",
            benefits = hashMapOf("Lorem ipsum is simply dummy text" to false,
                    "Tienen anclaje sin memorizar con aplicativo Pro" to true)
        )
    }
}
