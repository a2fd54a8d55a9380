/*
 * Draws a compact card for one product award, reading every value from the single
 * ProductAwardModel passed in. The card shows a cropped banner image, then a dark pill with the
 * ranking label, the product name, and a row with the medal icon and medal name. It holds no state
 * and takes no callbacks, so it changes only when a new model is passed in.
 */
package com.norlaria.ranking.impl.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.norlaria.awards.impl.viewmodel.model.ProductAwardModel
import com.norlaria.base.ui.darker
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaTheme

@Composable
fun NorlariaRewardRanking(
    productAward: ProductAwardModel
) {

    Card(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = white,
        elevation = 0.dp,
        shape = RoundedCornerShape(4.dp),
    ) {
        // The column is fixed at 132 dp wide to match the image, and it grows past 120 dp tall
        // only when its text needs the room. The Card around it fills the parent's width, so the
        // white background can be wider than this left-aligned strip.
        Column(
            modifier = Modifier
                .width(132.dp)
                .heightIn(min = 120.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // Crop scales the image to cover the whole 132 by 50 dp box and trims the overflow, so
            // images of any shape keep the same banner height.
            AsyncImage(model = productAward.image,
                modifier = Modifier
                    .width(132.dp)
                    .height(50.dp),
                contentScale = ContentScale.Crop,
                contentDescription = null)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ){
                // The explicit fontSize and fontWeight override those parts of the caption style.
                // The background comes before the padding, so the rounded pill includes the 3.5 by
                // 1 dp inset around the label.
                Text(
                    text = productAward.rankingLabel,
                    fontSize = 6.sp,
                    fontWeight = FontWeight.ExtraBold,
                    modifier = Modifier
                        .background(color = secondaryDark,
                            shape = RoundedCornerShape(2.dp)
                        )
                        .padding(horizontal = 3.5.dp, vertical = 1.dp),
                    color = white,
                    style = MaterialTheme.typography.caption,
                )
                // A long product name is cut at two lines with an ellipsis, which keeps the card
                // close to its minimum height.
                Text(
                    text = productAward.nameProduct,
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Bold,
                    color = darker,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.caption,
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // When medal is null, the image model is null and the name falls back to an
                    // empty string. The 16 dp icon slot still takes its space, so the row keeps
                    // its layout.
                    AsyncImage(model = productAward.medal?.image, modifier = Modifier.size(16.dp), contentDescription = null)
                    Text(
                        text = productAward.medal?.name ?: "",
                        fontSize = 7.sp,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.caption
                    )
                }

            }
        }
    }
}

/**
 * Wraps its content in NorlariaTheme so the IDE preview uses the app's theme.
 */
@Preview(showBackground = true)
@Composable
private fun NorlariaRewardRankingPreview() {
    NorlariaTheme {

    }
}
