/*
 * Renders one achievement as a flat, rounded card. The left side shows a fixed season label above
 * the achievement's description, and the right side shows the medal image beside its ranking text.
 * Missing values fall back to empty text or the bundled medal drawable, so the row always lays
 * out. A preview draws it inside the app theme.
 */
package com.norlaria.profile.impl.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.norlaria.base.R
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.light13
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.profile.impl.viewmodel.model.Achievement

@Composable
fun ItemAchievement(achievement: Achievement) {
    // A zero elevation with the light13 background keeps the card flat, so the corners only round
    // the tinted area.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = light13,
        elevation = 0.dp,
    ) {
        // SpaceBetween pushes the text column to the start edge and the medal group to the end
        // edge, with both aligned to the top.
        Row(
            modifier = Modifier
                .padding(horizontal = 18.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "Temporada",
                    color = colorMid,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.caption,
                )
                // A null description renders as an empty line rather than removing it, so the
                // column keeps two rows.
                Text(
                    text = achievement.description ?: "",
                    color = colorMid,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.caption,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The model is null when either the medal or its image is missing. The same
                // drawable serves as the placeholder while loading and as the error image. With a
                // null content description, accessibility services skip the image.
                AsyncImage(
                    model = achievement.medal?.image,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    placeholder = painterResource(id = R.drawable.ic_medal_world_other),
                    error = painterResource(id = R.drawable.ic_medal_world_other),
                )
                // The ranking is empty when there is no medal, leaving only the image slot.
                Text(
                    text = achievement.medal?.ranking ?: "",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
}

@Preview
@Composable
private fun ItemAchievementPreview() {
    NorlariaTheme {
        // Uses a no-argument Achievement, so the preview shows whatever its defaults produce.
        ItemAchievement(achievement = Achievement())
    }
}
