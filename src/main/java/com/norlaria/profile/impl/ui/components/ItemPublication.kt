/*
 * Renders one 9:16 tile for a video: a cropped thumbnail loaded asynchronously, with the like
 * count and a like icon overlaid at the top-right corner. Tapping anywhere on the tile calls the
 * caller's onClick.
 */
package com.norlaria.profile.impl.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norlaria.base.R
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.simplifyFollowersCount
import com.norlaria.base.ui.white
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

@Composable
fun ItemPublication(
    video: NorlariaVideoModel,
    onClick: () -> Unit
) {
    // Height follows from the width the parent gives: a 90dp-wide tile is 160dp tall.
    Box(modifier = Modifier
        .aspectRatio(9f / 16f)
        // Click without ripple indication
        .composed {
            // Wrapping in composed lets remember run per use of the modifier, so each tile keeps
            // one MutableInteractionSource across recompositions.
            clickable(
                remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick)
        }) {
        // Crop fills the whole box and trims whatever part of the image falls outside the 9:16
        // shape.
        AsyncImage(model = video.image, contentDescription = null, contentScale = ContentScale.Crop)
        // Declared after the image inside the Box, so it is drawn on top of it.
        Row(modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The raw like count is shortened by simplifyFollowersCount before display.
            Text(text = simplifyFollowersCount(video.countLikes), fontWeight = FontWeight.Bold, color = white, style = MaterialTheme.typography.subtitle2)
            Icon(modifier = Modifier.size(16.dp), painter = painterResource(R.drawable.ic_like_off_comment), contentDescription = null, tint = white)
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun PreviewItemPublication() {
    NorlariaTheme {
    }

}
