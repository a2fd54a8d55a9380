/*
 * Draws the signed-in user's own ranking row as a dark rounded card, all from one nullable
 * MyPositionAtRanking. The row shows a medal picked by position with the number on top of it, a
 * round profile picture, the full name, a flag looked up by country code and the formatted points.
 * Each field is read with safe calls, so a null ranking still lays out the whole row. The country
 * table is rebuilt from JSON on every composition of the row. A preview renders the card with no
 * ranking.
 */
package com.norlaria.ranking.impl.ui.components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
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
import com.norlaria.base.R
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.noRippleClickable
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.readValuesFromJson
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.white
import com.norlaria.ranking.impl.viewmodel.model.MyPositionAtRanking
import java.text.NumberFormat

/**
 * Callers supply the outer modifier, which goes on the Card, so they control its size and spacing.
 */
@Composable
fun NorlariaMyRanking(
    modifier: Modifier,
    ranking: MyPositionAtRanking?
) {

    // Read once at the top because the country lookup further down needs a Context to load its
    // JSON.
    val context: Context = LocalContext.current
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        backgroundColor = secondaryDark
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Vertical padding of 8dp plus uneven side padding: the 2dp start keeps the medal
            // close to the card edge, and the 10dp end gives the points room.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 8.dp)
                    .padding(start = 2.dp, end = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Box stacks the number centred on top of the 32dp medal image.
                Box(contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(
                            id = when (ranking?.position.orZero()) {
                                // Positions 1 to 3 each get their own medal, and any other value
                                // uses the generic medal. For example, position 7 shows the
                                // generic medal.
                                1 -> {
                                    R.drawable.ic_medal_world_first
                                }
                                2 -> {
                                    R.drawable.ic_medal_world_second
                                }
                                3 -> {
                                    R.drawable.ic_medal_third
                                }
                                else -> {
                                    R.drawable.ic_medal_world_other
                                }
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                    // A three-character position drops to 8sp so it fits inside the 32dp medal.
                    // For example, 100 becomes "100" and uses 8sp, while 42 keeps 12sp.
                    Text(
                        text = ranking?.position.toString(),
                        color = white,
                        fontSize = if (ranking?.position.toString().length == 3) 8.sp else 12.sp,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.body2
                    )
                }
                // The placeholder shows while the picture loads and also when it fails or the URL
                // is null.
                AsyncImage(
                    model = ranking?.user?.imageProfile,
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape),
                    placeholder = painterResource(R.drawable.ic_placeholder),
                    error = painterResource(R.drawable.ic_placeholder),
                    contentScale = ContentScale.Crop
                )
                // weight(1f) gives the name all spare width, which pushes the flag, coin and
                // points to the end of the row.
                Text(
                    text = "${ranking?.user?.firstName} ${ranking?.user?.lastName}",
                    modifier = Modifier.weight(1f),
                    color = white,
                    fontSize = 11.sp,
                    style = MaterialTheme.typography.caption
                )
                // Country entries keyed by their alpha-2 code
                val country = context.readValuesFromJson("country").run {
                    (0 until length()).map {
                        this.getJSONObject(it)
                    }.associateBy {
                        // associateBy keeps the last entry for a repeated alpha-2 code.
                        it.getString("alpha2Code")
                    }
                }
                // If the user has no country, or the code is not in the table, no flag is drawn
                // and the coin moves next to the name.
                val countryInfo = ranking?.user?.country?.let { country[it] }
                countryInfo?.let {
                    AsyncImage(
                        model = it.getString("flag"),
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
                // NumberFormat.getInstance follows the default locale, so in a US locale 12345
                // points show as "12,345".
                Text(
                    text = NumberFormat.getInstance().format(
                        ranking?.points.orZero()
                    ).toString(),
                    color = white,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewNorlariaMyRanking() {
    NorlariaTheme {
        // Passing a null ranking shows the row with every field on its fallback path.
        NorlariaMyRanking(modifier = Modifier, ranking = null)
    }
}
