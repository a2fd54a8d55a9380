/*
 * Renders one trivia chat message as a horizontal row: a small circular avatar loaded
 * asynchronously, then the sender's name and the message text side by side, plus a design-time
 * preview that shows a sample message inside the app theme.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.norlaria.base.R
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.trivia.impl.viewmodel.model.ChatTrivia

/**
 * The username colour defaults to colorMid, so callers only pass it to highlight particular
 * senders.
 */
@Composable
fun ItemChat(chat: ChatTrivia, usernameColor: Color = colorMid) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.Top,
        modifier =
            Modifier.fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 3.dp),
    ) {
        // The same placeholder drawable appears while loading and when loading fails, so a missing
        // or broken photo still takes up the 16dp circle.
        AsyncImage(
            model = chat.photo,
            contentDescription = null,
            modifier =
                Modifier
                    .size(16.dp)
                    .clip(CircleShape),
            placeholder = painterResource(id = R.drawable.ic_placeholder),
            error = painterResource(id = R.drawable.ic_placeholder),
            contentScale = ContentScale.Crop,
        )
        // Weights 2f and 8f split the width left after the 8dp gap in a 2:8 ratio. For example,
        // 308dp of width leaves 300dp, giving 60dp to the name and 240dp to the content.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Both a null and an empty senderName become the fallback label, and long names are
            // cut to one line with an ellipsis.
            Text(
                text =
                    chat.senderName
                        .orEmpty()
                        .ifEmpty {
                            "Desconocido"
                        },
                color = usernameColor,
                fontSize = 11.sp,
                style = MaterialTheme.typography.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.weight(2f),
            )
            // No maxLines is set, so long messages wrap inside their column, and Alignment.Top
            // keeps the name level with the first line.
            Text(
                text = chat.content,
                fontSize = 11.sp,
                style = MaterialTheme.typography.caption,
                modifier = Modifier.weight(8f),
            )
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreviewNorlariaLiveChatItem() {
    // The preview needs NorlariaTheme because the texts read MaterialTheme.typography.
    NorlariaTheme {
        ItemChat(
            chat =
                ChatTrivia(
                    senderName = "Jugador",
                    photo = "",
                    content = "Exitos nene",
                ),
        )
    }
}
