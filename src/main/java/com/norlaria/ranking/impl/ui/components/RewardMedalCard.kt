/*
 * Renders one medal as a fixed-width white card that shows the medal image above its name, with a
 * preview that wraps a sample medal in the app theme. The card reads only image and name from
 * MedalModel2, and the third constructor value in the preview is not used here.
 */
package com.norlaria.ranking.impl.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.white
import com.norlaria.ranking.R
import com.norlaria.ranking.impl.viewmodel.model.MedalModel2

@Composable
internal fun RewardMedalCard(medal: MedalModel2) {
    Card(
        modifier = Modifier
            .width(132.dp),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = white,
        elevation = 0.dp
    ) {
        // The card is fixed at 132dp wide, and 18dp of padding on each side leaves 96dp for
        // content, so long names wrap within that width while the height grows to fit.
        Column(
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // medal.image goes straight to painterResource, so it must be a drawable resource id.
            // The null description gives the image no accessibility label, leaving only the name
            // text below to be read.
            Image(
                painter = painterResource(id = medal.image),
                contentDescription = null,
                modifier = Modifier.size(52.dp),
                contentScale = ContentScale.Crop
            )
            // The name is uppercased at display time whatever case it is stored in, and centre
            // alignment also centres any wrapped lines.
            Text(
                medal.name.uppercase(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

@Preview
@Composable
private fun RewardMedalCardPreview() {
    NorlariaTheme {
        RewardMedalCard(
            MedalModel2(
                "SUPER STAR",
                R.drawable.ic_coin_first
            )
        )
    }
}
