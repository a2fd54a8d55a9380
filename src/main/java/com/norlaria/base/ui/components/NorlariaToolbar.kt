/*
 * Draws a flat, single-line top app bar whose title, colors and text style can be overridden, plus
 * a preview that renders it under the light theme.
 */
package com.norlaria.base.ui.components

import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlaria.base.R
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.white

@Composable
fun NorlariaToolbar(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.continuee),
    titleTextColor: Color = colorMid,
    style: TextStyle = MaterialTheme.typography.h2,
    backgroundColor: Color = white,
    onClick: () -> Unit = {},
) {
    // Zero elevation keeps the bar flat, and long titles are cut to one line ending in an
    // ellipsis.
    TopAppBar(
        title = {
            Text(
                text = title,
                color = titleTextColor,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style
            )
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = { onClick() }) {
            }
        },
        backgroundColor = backgroundColor,
        elevation = 0.dp
    )
}

@Preview
@Composable
fun NorlariaToolbarPreview() {
    NorlariaTheme(darkTheme = false) {
        NorlariaToolbar(
            title = stringResource(R.string.continuee),
            titleTextColor = colorMid
        )
    }
}
