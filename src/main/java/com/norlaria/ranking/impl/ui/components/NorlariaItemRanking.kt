/*
 * Draws one leaderboard row for a Ranking: a medal badge for the given position, the user's avatar
 * and name, an optional country flag, and the point total, with a divider underneath. Position and
 * ranking are passed in separately, so the badge follows the position argument and not any field
 * of Ranking. The flag comes from a bundled country JSON list that is read into a map keyed by
 * alpha-2 code, then looked up with the user's country code. A click anywhere in the row calls
 * onClickItemRanking.
 */
package com.norlaria.ranking.impl.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.norlaria.base.R
import com.norlaria.base.ui.light30
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.noRippleClickable
import com.norlaria.base.ui.extensions.readValuesFromJson
import com.norlaria.ranking.impl.viewmodel.model.Ranking
import com.norlaria.ranking.impl.viewmodel.model.UserRanking
import java.text.NumberFormat
import org.json.JSONObject

@Composable
fun NorlariaItemRanking(
    ranking: Ranking,
    position: Int,
    onClickItemRanking: () -> Unit,
) {
    val context = LocalContext.current
    // The Column wraps both the row and its divider, so a tap anywhere on the item, divider
    // included, triggers the callback, with no ripple feedback.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable {
                onClickItemRanking()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .padding(start = 10.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(
                        when (position) {
                            1 -> R.drawable.ic_medal_world_first
                            2 -> R.drawable.ic_medal_world_second
                            3 -> R.drawable.ic_medal_world_third
                            else -> R.drawable.ic_medal_world_other
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
                // Only the "other" medal carries a number on top. The top three medals stand
                // alone. Any other value, including 0 or a negative, gets the generic medal plus
                // its digits.
                if (position != 1 && position != 2 && position != 3){
                    Text(
                        text = position.toString(),
                        color = white,
                        fontSize = if (position.toString().length == 3) 8.sp else 12.sp,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
            // The same placeholder drawable is shown both while loading and when the image request
            // fails.
            AsyncImage(
                model = ranking.user?.imageProfile,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape),
                placeholder = painterResource(id = R.drawable.ic_placeholder),
                error = painterResource(id = R.drawable.ic_placeholder),
                contentScale = ContentScale.Crop
            )
            Text(
                text = ranking.user?.firstName + " " + ranking.user?.lastName,
                modifier = Modifier.weight(1f),
                fontSize = 11.sp,
                style = MaterialTheme.typography.caption
            )
            // The country data is read and indexed again every time this row composes, since the
            // result is not remembered.
            val json = context.readValuesFromJson("country")

            // Countries indexed by their ISO alpha-2 code
            val countriesByCode = mutableMapOf<String, JSONObject>()

            (0 until json.length()).map {
                json.getJSONObject(it)
            }.forEach {
                // org.json's getString throws if an entry has no alpha2Code. If two entries share
                // a code, the later one overwrites the earlier one in the map.
                val key: String = it.getString(
                    "alpha2Code"
                )
                countriesByCode[key] = it
            }

            // No flag is drawn when the user is null, has no country, or has a code that is not in
            // the map. In that case the coin moves left by the flag's width plus its 8dp side
            // padding.
            val country = ranking.user?.country?.let { countriesByCode[it] }
            country?.let {
                val flag: String = country.getString(
                    "flag"
                )
                // The flag value is used as the image source for a Coil request, decoded with
                // SvgDecoder, so it is expected to point to SVG content.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(flag)
                        .decoderFactory(SvgDecoder.Factory())
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(24.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }
            Image(
                painter = painterResource(id = R.drawable.ic_norlaria_coin),
                contentDescription = null
            )
            // NumberFormat.getInstance() uses the default locale's grouping: 40000 shows as
            // "40,000" in an English locale and as "40.000" in a German one.
            Text(
                text = NumberFormat.getInstance().format(ranking.points).toString(),
                style = MaterialTheme.typography.body2
            )
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = light30
        )
    }

}

/**
 * Renders three sample rows with positions 0, 1 and 2. Position 0 uses the generic medal with "0"
 * on it, and position 2 uses the second-place medal.
 */
@Preview
@Composable
private fun NorlariaItemRankingPreview() {
    NorlariaTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            (0..2).forEach { int->
                NorlariaItemRanking(
                    ranking = Ranking(
                        points = 40000,
                        user = UserRanking(
                            id = 3,
                            firstName = "Alex",
                            lastName = "Sample",
                            imageProfile = "",
                            country = "TH"
                        )
                    ),
                    position = int,
                    onClickItemRanking = {}
                )
            }
        }
    }
}
