/*
 * Renders the logged-in user's ranking row as a card inside a column, and the whole column
 * forwards taps to onClickItemRanking without a ripple. From left to right the row shows a medal
 * for the position (with the number drawn over it beyond third place), the profile picture, the
 * full name, an optional country flag and the formatted points. The flag comes from the JSON
 * returned by readValuesFromJson("country"), indexed by alpha2Code and matched against the user's
 * country code. That lookup table is rebuilt each time the composable runs, because nothing caches
 * it. Remote images load through Coil, and the flag goes through an SVG decoder.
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
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.norlaria.base.R
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.noRippleClickable
import com.norlaria.base.ui.extensions.readValuesFromJson
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.white
import com.norlaria.ranking.impl.viewmodel.model.Ranking
import java.text.NumberFormat
import org.json.JSONObject

/**
 * Composable que muestra los datos de un ranking
 * del usuario logueado
 * @param ranking Datos del usuario y los puntos
 * @param position La posición
 * @param onClickItemRanking Callback que se invoca
 * cuando se hace clic a este componente
 * */
@Composable
fun NorlariaItemMyRanking(
    ranking: Ranking,
    position: Int,
    onClickItemRanking: () -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable {
                // The click modifier sits on the outer column, so taps on the card's start and end
                // padding also count.
                onClickItemRanking()
            }
    ) {
        Card(
            modifier = Modifier
                .padding(start = 10.dp, end = 6.dp),
            shape = RoundedCornerShape(4.dp),
            backgroundColor = secondaryDark
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(end = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(
                            id = when (position) {
                                1 -> {
                                    R.drawable.ic_medal_world_first
                                }
                                2 -> {
                                    R.drawable.ic_medal_world_second
                                }
                                3 -> {
                                    R.drawable.ic_medal_world_third
                                }
                                else -> R.drawable.ic_medal_world_other
                            }
                        ), contentDescription = null,
                        modifier = Modifier
                            .size(32.dp)
                    )
                    // Las tres primeras posiciones solo muestran la medalla
                    when {
                        // These empty branches are needed so that the else branch only catches
                        // positions above three. A number drawn here would overlap the medal
                        // artwork.
                        position == 1 -> {

                        }
                        position == 2 -> {

                        }
                        position == 3 -> {

                        }
                        else -> {
                            // The font shrinks only when the number has exactly three characters.
                            // For example, 42 has length 2 and gets 12sp, 150 has length 3 and
                            // gets 8sp, and 1000 has length 4 and goes back to 12sp.
                            val lengthTextPosition = position.toString().length
                            Text(
                                text = "$position",
                                color = white,
                                fontSize =
                                    if (lengthTextPosition == 3) {
                                        8.sp
                                    } else 12.sp,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.body2
                            )
                        }
                    }
                }
                // The placeholder shows while the image loads and again when loading fails, so the
                // avatar slot always keeps its 32dp circle.
                AsyncImage(
                    model = ranking.user?.imageProfile,
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape),
                    placeholder = painterResource(R.drawable.ic_placeholder),
                    error = painterResource(R.drawable.ic_placeholder),
                    contentScale = ContentScale.Crop
                )
                val name = ranking.user?.firstName + " " + ranking.user?.lastName
                Text(
                    text = name,
                    modifier = Modifier
                        .weight(1f),
                    color = white,
                    fontSize = 11.sp,
                    style = MaterialTheme.typography.caption
                )
                // Países indexados por su código alpha2
                val countries = context.readValuesFromJson("country").run {
                    // Keys are alpha2Code strings and values are the whole country JSONObject. If
                    // two entries share a code, the later one overwrites the earlier.
                    val map = mutableMapOf<Any, Any>()
                    for (index in 0 until length()) {
                        val jsonObject = getJSONObject(index)
                        val key = jsonObject.getString("alpha2Code")
                        map[key] = jsonObject
                    }
                    map
                }
                // A null user or null country finds no key in the map, so the flag is left out and
                // the row keeps the rest of its layout.
                val country = ranking.user?.country?.let { countries[it] }
                if (country != null) {
                    // The cast always holds because every value put into the map is a JSONObject.
                    // getString throws if the entry has no "flag" field.
                    val flag = (country as JSONObject).getString("flag")
                    // The flag data is decoded with SvgDecoder, because Coil does not decode SVG
                    // without an explicit decoder factory.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(flag)
                            .decoderFactory(SvgDecoder.Factory())
                            .build(),
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(24.dp)
                            .clip(CircleShape),
                        contentDescription = null,
                        contentScale = ContentScale.Crop
                    )
                }
                Image(
                    painter = painterResource(id = R.drawable.ic_norlaria_coin),
                    contentDescription = null
                )
                // NumberFormat.getInstance() uses the device's default locale. For example, 12345
                // points shows as "12,345" under an English locale and "12.345" under a Spanish
                // one.
                val points = NumberFormat.getInstance().format(ranking.points)
                Text(
                    text = points.toString(),
                    color = white,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

/**
 * The preview wraps empty content in NorlariaTheme, so it renders only the theme and no ranking row.
 */
@Preview
@Composable
fun PreviewNorlariaItemMyRanking() {
    NorlariaTheme {

    }
}
