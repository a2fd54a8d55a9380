/*
 * Renders the header of a trivia screen: a row with a close button and a share button, then a date
 * badge, the formatted date, a fixed title label with a category chip, and the trivia name. The
 * caller owns navigation through onBack, while sharing is handled here by building a dynamic link
 * from the trivia's fields. The badge text depends on both the trivia's timestamp in seconds and a
 * day count derived from the caller's time, so both inputs must be supplied together. A shadowed
 * divider below the content appears only when showDivider is true, and a preview renders it with
 * sample data.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.firebase.Timestamp
import com.norlaria.base.R
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.colorMid15
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.toDays
import com.norlaria.base.ui.grey2
import com.norlaria.base.ui.purple
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.secondaryLight15
import com.norlaria.base.ui.utils.daysAgoToDate
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.base.ui.utils.toFormattedDateOld
import com.norlaria.trivia.impl.viewmodel.model.Trivia
import com.norlaria.video.impl.ui.util.BuilderTriviaDynamicLink

/**
 * Stateless composable: every value shown comes from trivia and time on each recomposition, and
 * the only outward effects are the onBack callback and the share link creation.
 */
@Composable
fun NorlariaTopBarTrivia(
    trivia: Trivia,
    time: Long,
    showDivider: Boolean = false,
    onBack: () -> Unit = {},
) {

    // The context is read here, in composable scope, because the share click lambda runs outside
    // composition where LocalContext cannot be read; the lambda captures this value.
    val context = LocalContext.current
    // The day count is recomputed from time on every recomposition and is used only by the badge
    // text below.
    val days = time.toDays()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the close button to the start edge and the share button to the end
        // edge, with nothing between them.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { onBack() }) {
                Icon(
                    painterResource(R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier.size(12.dp),
                )
            }
            // The description is turned from HTML into plain text via fromHtml().toString() before
            // being handed to createLink with the id and name, and an empty string is passed as
            // the last argument.
            IconButton(onClick = {
                BuilderTriviaDynamicLink.createLink(
                    context,
                    trivia.id,
                    trivia.name,
                    trivia.description.fromHtml().toString(),
                    ""
                )
            }) {
                Icon(
                    painterResource(R.drawable.ic_share_news),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // With zero elevation, only the tinted background and 2dp rounded corners set this
                // badge apart from the row around it.
                Card(
                    shape = RoundedCornerShape( 2.dp ),
                    backgroundColor = secondaryLight15,
                    elevation = 0.dp,
                ) {
                    Row(
                        modifier = Modifier.padding(
                            start = 3.dp,
                            top = 2.dp,
                            end = 6.dp,
                            bottom = 1.dp
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(3.dp)
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_calendar),
                            contentDescription = null,
                            modifier = Modifier
                                .size(13.dp),
                            tint = secondaryDark
                        )
                        // The badge text comes from daysAgoToDate, which gets the trivia date in
                        // seconds together with the day count from time, so a change to either
                        // input changes it.
                        Text(
                            text = trivia.date.seconds.daysAgoToDate(days),
                            color = secondaryDark,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
                // The absolute date is formatted from the same seconds value and sits 4dp after
                // the badge in the same row.
                Text(
                    text = trivia.date.seconds.toFormattedDateOld(),
                    color = purple,
                    style = MaterialTheme.typography.caption
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding( top = 10.dp ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed label is uppercased on each composition; String.uppercase() does not
                // depend on the device locale, so the text is the same everywhere.
                Text(
                    text = "Título de la trivia".uppercase(),
                    color = grey2,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.caption
                )
                Card(
                    shape = RoundedCornerShape( 24.dp ),
                    backgroundColor = colorMid15,
                    elevation = 0.dp,
                ) {
                    // A null category falls back to an empty string, so the pill still draws,
                    // empty, with only its padding and background.
                    Text(
                        text = trivia.category ?: "",
                        modifier = Modifier
                            .padding(horizontal = 8.dp , vertical = 1.dp ),
                        color = colorMid,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.caption
                    )
                }
            }
            // The trivia name is the main heading, placed under the label row without extra
            // spacing beyond that row's top padding.
            Text(
                text = trivia.name,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h2
            )
        }
        // The divider uses the same semi-transparent color for its spot and ambient shadows, so it
        // reads as a raised edge under the header rather than a flat line.
        if ( showDivider ) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = 4.dp,
                        spotColor = Color(0x80222E44),
                        ambientColor = Color(0x80222E44)
                    ),
                color = colorMid15,
                thickness = 1.dp
            )
        }
    }
}

/**
 * The preview passes time = 0 and turns showDivider on, so the shadowed divider and the badge
 * built from a zero time can both be checked with a sample trivia.
 */
@Preview
@Composable
private fun NorlariaTopBarTriviaPreview() {
    NorlariaTheme {
        NorlariaTopBarTrivia(
            trivia = Trivia(name = "Trivia de prueba", category = "Tecnología", date = Timestamp.now()),
            time = 0,
            showDivider = true,
            onBack = {},
        )
    }
}
