/*
 * Renders one trivia reward as a fixed-width bordered card: a cropped banner image loaded from the
 * reward's image value, then a centered row with an icon and the reward name. The icon is chosen
 * by matching text in the name, so the name drives both what is shown and which drawable appears.
 * A private preview renders the card with a sample cash reward inside the app theme.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.white
import com.norlaria.trivia.impl.model.TriviaRewardType
import com.norlaria.trivia.impl.viewmodel.model.RewardTrivia

@Composable
fun ItemCardTriviaAward(reward: RewardTrivia) {
    // The card is fixed at 160dp wide, so content never stretches with the parent. It uses zero
    // elevation with a 1dp border, so it reads as flat and outlined.
    Card(
        modifier = Modifier.width(160.dp),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = white,
        border = BorderStroke(1.dp, colorMid),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same logo drawable is shown while the image loads and if loading fails, so the
            // 16:9 slot is never empty. Crop fills that ratio and trims any overflow; the null
            // description keeps the image decorative for accessibility.
            AsyncImage(
                model = reward.image,
                contentDescription = null,
                modifier = Modifier.aspectRatio(16f / 9f),
                placeholder = painterResource(id = com.norlaria.base.R.drawable.ic_logo_norlaria),
                error = painterResource(id = com.norlaria.base.R.drawable.ic_logo_norlaria),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    Modifier.padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The reward type is inferred from its name: "$" means cash, "medalla" means medal
                    val type = when {
                        // This check runs first, so a name containing both "$" and "medalla"
                        // counts as cash; for example "50$" becomes CASH.
                        reward.name.contains("$") -> TriviaRewardType.CASH
                        // Lowercasing first lets "Medalla" or "MEDALLA" match as well.
                        reward.name.lowercase().contains("medalla") -> TriviaRewardType.MEDAL
                        else -> ""
                    }
                    // Only CASH picks the cash icon; MEDAL and every unmatched name fall through
                    // to the medal icon.
                    Image(
                        painter = painterResource(
                            id = if (type == TriviaRewardType.CASH) com.norlaria.trivia.R.drawable.ic_cash
                            else com.norlaria.trivia.R.drawable.ic_medal
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    // Long names are cut to a single line with an ellipsis, so the card height
                    // stays fixed. The 12dp vertical padding sets the row's height.
                    Text(
                        text = reward.name,
                        modifier = Modifier
                            .padding(vertical = 12.dp),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewItemCardTriviaAward() {
    NorlariaTheme {
        // The name "50$" contains "$", so the preview shows the cash icon.
        ItemCardTriviaAward(
            reward = RewardTrivia(
                image = "https://cdn.example/trivia/award-image/cash.png",
                name = "50$",
                description = "Premio en efectivo",
                quantity = 1,
                position = 1
            )
        )
    }
}
