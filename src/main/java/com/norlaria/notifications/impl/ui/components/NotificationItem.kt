/*
 * Renders one notification as a full-width clickable row with a divider under it. Unread items get
 * a tinted background and a small badge, and read items get a white background. Each row shows the
 * acting user's photo, loaded with Coil, then the message with its first @mention drawn bold in
 * the primary color, then how long ago the notification was created. extractUsername supplies the
 * mention to highlight.
 */
package com.norlaria.notifications.impl.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.norlaria.base.ui.alternDanger
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.light10
import com.norlaria.base.ui.light13
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.white
import com.norlaria.base.ui.extensions.noRippleClickable
import com.norlaria.base.ui.utils.formatDateAgo
import com.norlaria.notifications.impl.viewmodel.model.TypeOldNotification

@Composable
fun NotificationItem(
    notification: TypeOldNotification,
    onClick: () -> Unit = {}
) {
    // The whole column is the click target, so tapping anywhere in the row, divider included,
    // calls onClick. The background color is the only row-wide sign of whether the notification
    // has been read.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (notification.read) {
                    white
                } else {
                    light13
                }
            ).noRippleClickable {
                onClick.invoke()
            },
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The badge appears only for unread items. The start padding further down changes with
            // the read state to make room for it.
            if (!notification.read) {
                Badge(
                    modifier = Modifier
                        .padding(start = 7.dp)
                        .size(8.dp),
                    backgroundColor = alternDanger,
                )
            }

            // The start inset is 13.dp for read items and 5.dp for unread ones, where the 8.dp
            // badge and its 7.dp leading padding sit before the avatar.
            Row(
                horizontalArrangement = Arrangement.spacedBy(11.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(
                        vertical = 12.dp,
                        horizontal = 0.dp
                    )
                    .padding(
                        start = if (notification.read) {
                            13.dp
                        } else {
                            5.dp
                        },
                        end = 20.dp,
                        top = 0.dp,
                        bottom = 0.dp
                    )
            ) {
                // The same drawable is shown while the photo loads and when it fails to load.
                val placeholder = painterResource(com.norlaria.base.R.drawable.ic_placeholder)
                AsyncImage(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(24.dp),
                    model = notification.actionUserPhoto,
                    contentDescription = null,
                    placeholder = placeholder,
                    error = placeholder,
                    contentScale = ContentScale.Crop,
                )

                val message = notification.message
                // When the message has no @mention, username is empty and indexOf("") returns 0.
                // Both indices are then 0, so the whole message is appended unstyled and no
                // substring call goes out of range.
                val username = extractUsername(message)

                var startIndex = message.indexOf(username)
                var endIndex = startIndex + username.length

                // Highlight the mentioned user inside the message
                buildAnnotatedString {
                    // For "@anna liked your post", startIndex is 0 and endIndex is 5. That gives
                    // an empty prefix, a bold "@anna", and " liked your post" as the remainder.
                    append(message.substring(0, startIndex))
                    withStyle(
                        style = SpanStyle(
                            color = primaryMain,
                            fontWeight = FontWeight.Bold,
                        ),
                    ) {
                        append(message.substring(startIndex, endIndex))
                    }
                    append(message.substring(endIndex))
                }.let {
                    Text(
                        fontSize = 11.sp,
                        text = it,
                        style = MaterialTheme.typography.caption,
                    )
                }

                // The timestamp is turned into relative text by formatDateAgo and shown in the
                // muted colorMid.
                Text(
                    text = notification.created.formatDateAgo(),
                    style = MaterialTheme.typography.caption,
                    color = colorMid
                )
            }
        }
        // The divider is inset 15.dp on each side, so it does not reach the row edges the way the
        // background does.
        TabRowDefaults.Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp),
            thickness = 1.dp,
            color = light10
        )
    }
}

/**
 * Returns only the first match of "@" followed by one or more word characters, including the "@".
 * It returns an empty string when no such match exists, which NotificationItem relies on to skip
 * highlighting.
 */
fun extractUsername(text: String): String {
    val regex = "@\\w+".toRegex()
    val result = regex.find(text)
    return result?.value ?: ""
}
