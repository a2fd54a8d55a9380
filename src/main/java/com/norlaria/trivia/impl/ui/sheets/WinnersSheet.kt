/*
 * Shows a scrolling winners list with a pinned header holding a close button and a row of reward
 * chips, followed by one WinnerItem per winner. The caller supplies the winners and an onClose
 * callback. The header only reports the close tap through onClose; hiding the sheet is left to the
 * caller.
 */
package com.norlaria.trivia.impl.ui.sheets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.secondaryDark
import com.norlaria.base.ui.white
import com.norlaria.trivia.impl.viewmodel.model.NTTriviaWinner

/**
 * The opt-in is required because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WinnersSheet(
    winners: List<NTTriviaWinner>,
    onClose: () -> Unit,
) {
    // The chip labels are fixed and do not depend on winners, so every list shows the same two
    // chips.
    val rewards =
        listOf(
            "🏅 Puntos",
            "🏅 Medalla",
        )
    // Padding is 16dp horizontally and 20dp vertically around the whole list, header included.
    LazyColumn(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(16.dp, 20.dp),
    ) {
        // The sticky header stays pinned at the top while winner rows scroll underneath it.
        stickyHeader {
            Column {
                IconButton(onClick = { onClose() }) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                    )
                }
                // Pill-shaped chips listing the rewards
                LazyRow {
                    // There is one chip per label, and a 100dp corner radius is far above half the
                    // chip height, so both ends round into a pill.
                    items(rewards) { item ->
                        Card(
                            shape = RoundedCornerShape(100.dp),
                            backgroundColor = secondaryDark,
                            elevation = 0.dp,
                        ) {
                            Text(
                                text = item,
                                modifier =
                                    Modifier
                                        .padding(
                                            horizontal = 8.dp,
                                            vertical = 2.dp,
                                        ),
                                color = white,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.caption,
                            )
                        }
                    }
                }
            }
        }
        // The index is ignored and winners keep their list order; with an empty list only the
        // header is drawn.
        itemsIndexed(winners) { _, item ->
            WinnerItem(
                item = item,
            )
        }
    }
}

/**
 * One winner: the round photo beside the full name.
 */
@Composable
private fun WinnerItem(item: NTTriviaWinner) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = item.photo,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            placeholder = painterResource(id = com.norlaria.base.R.drawable.ic_placeholder),
            error = painterResource(id = com.norlaria.base.R.drawable.ic_placeholder),
            contentScale = ContentScale.Crop
        )
        Text(
            text = item.fullName,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.body2
        )
    }
}

@Preview
@Composable
private fun PreviewWinnersSheet() {
    // The preview is wrapped in NorlariaTheme so the chip typography comes from the app theme, and
    // the empty list previews just the header.
    NorlariaTheme {
        WinnersSheet(
            winners = emptyList(),
            onClose = {},
        )
    }
}
