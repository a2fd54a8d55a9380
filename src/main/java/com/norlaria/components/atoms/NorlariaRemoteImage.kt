/*
 * Draws an image fetched from a URL through Glide's Compose integration inside a rounded, tinted
 * box, and adds a preview of it. The caller's modifier sets the box's size, and the image fills
 * that box.
 */
package com.norlaria.components.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

/**
 * Muestra una imagen desde una URL remota utilizando Glide.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun NorlariaRemoteImage(
    url: String?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    cornerRadius: Dp = 0.dp,
    contentScale: ContentScale = ContentScale.Crop,
    backgroundColor: Color = Color.Transparent
) {
    // Clipping comes before the background, so the background color is also cut to the rounded
    // shape. With the default 0.dp radius, the clip is a plain rectangle.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // The url string goes to Glide as its model as it is. The background color shows wherever
        // the image leaves the box uncovered, for example with a content scale that does not crop.
        GlideImage(
            model = url,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            contentScale = contentScale
        )
    }
}


// region Previews
@Preview(showSystemUi = true)
@Composable
fun RemoteImagePreview() {
    NorlariaRemoteImage(
        "https://images.ecestaticos.com/c6I7H__aNUON80f7ENS5xeoJ_HY=/256x9:1446x901/1200x900/filters:fill(white):format(jpg)/f.elconfidencial.com%2Foriginal%2F3f4%2F27a%2Fa0a%2F3f427aa0a49e0f589d670fdf5fbd5970.jpg",
        Modifier
            .size(100.dp),
        "Gatito lindo"
    )
}
// endregion
