/*
 * Small building blocks of the design system: a clickable card, a list row for categories, an
 * icon from a drawable, a coloured chip, a benefits list and a round dot.
 */
package com.norlaria.base.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.R
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.grey
import com.norlaria.base.ui.norlariaFont
import com.norlaria.base.ui.white

/**
 * margin is outside the card and padding inside it; fillMax stretches the card to the full width.
 * The content is stacked in a column.
 */
@Composable
fun NorlariaCard(
    fillMax: Boolean = false,
    padding: Dp = 16.dp,
    margin: Dp = 0.dp,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    backgroundColor: Color = white,
    content: @Composable ColumnScope.() -> Unit
) {
    // Modifier order matters. padding(margin) comes first, so the margin is empty space outside
    // the card, and clickable comes last, so only the area inside the margin responds to taps. The
    // caller's modifier is applied after the optional fillMaxWidth. clickable is always added, so
    // with the default empty onClick the card still takes taps and shows a ripple without doing
    // anything.
    Card(
        modifier = Modifier
            .padding(margin)
            .then(if (fillMax) Modifier.fillMaxWidth() else Modifier)
            .then(modifier)
            .clickable { onClick() },
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        // The inner padding wraps the Column, so every child of content sits that far from the
        // card's edge. Content runs in ColumnScope, so callers can use weight and align on their
        // children.
        Column(modifier = Modifier.padding(padding), content = content)
    }
}

/**
 * A full-width clickable row with the category name and a trailing arrow.
 */
@Composable
fun NorlariaCategoriesListRow(
    text: AnnotatedString,
    hasPadding: Boolean = true,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the whole row, padding included, responds to taps.
    // hasPadding only switches the horizontal inset between 20.dp and 12.dp; the vertical inset
    // stays 16.dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = if (hasPadding) 20.dp else 12.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the arrow leaves free, so the arrow always stays
        // at the row's end and long text wraps instead of pushing it out.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = dark,
            fontSize = 16.sp,
            fontFamily = norlariaFont
        )
        // contentDescription is null, so accessibility services skip the arrow; it only decorates
        // the row.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = colorMid,
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * The icon is clickable only when onClick is given.
 */
@Composable
fun NorlariaIcon(
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
    color: Color = dark,
    onClick: (() -> Unit)? = null
) {
    // With a null onClick, the modifier is passed on unchanged, so the icon shows no ripple and
    // takes no taps.
    Icon(
        painter = painterResource(id = iconId),
        contentDescription = null,
        tint = color,
        modifier = if (onClick != null) modifier.clickable { onClick() } else modifier
    )
}

/**
 * A rounded label on a light shade of color, with the icon before the text.
 */
@Composable
fun NorlariaChip(text: String, color: Color, icon: @Composable () -> Unit) {
    // background comes before padding, so the rounded tint covers the padding too. The tint is the
    // text colour at alpha 0.15: a fully opaque colour becomes a background at 15% opacity behind
    // the same colour at full strength in the text.
    Row(
        modifier = Modifier
            .background(color.copy(alpha = 0.15f), RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon slot is laid out first with a fixed 6.dp gap before the text; an empty icon
        // still leaves the gap.
        icon()
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = text,
            color = color,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = norlariaFont
        )
    }
}

/**
 * The title, then each benefit on its own line after a check icon.
 */
@Composable
fun BenefitsSection(
    spaceBetween: Dp,
    spaceBetweenItems: Dp,
    title: String,
    benefits: List<String>
) {
    Column {
        Text(
            text = title,
            color = dark,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = norlariaFont
        )
        // spaceBetween separates the title from the list only. An empty benefits list still draws
        // the title and this spacer.
        Spacer(modifier = Modifier.height(spaceBetween))
        // spacedBy puts spaceBetweenItems only between rows, not before the first or after the
        // last, so n benefits get n-1 gaps.
        Column(verticalArrangement = Arrangement.spacedBy(spaceBetweenItems)) {
            benefits.forEach { benefit ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Color.Unspecified leaves the drawable's own colours untouched instead of
                    // tinting the check mark.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check),
                        contentDescription = null,
                        tint = Color.Unspecified,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = benefit,
                        color = dark,
                        fontSize = 14.sp,
                        fontFamily = norlariaFont
                    )
                }
            }
        }
    }
}

@Composable
fun NorlariaDot(modifier: Modifier = Modifier, size: Dp = 4.dp, color: Color = grey) {
    // size is applied before background, so the CircleShape fills exactly the given size; with the
    // defaults this is a 4.dp grey circle. A caller's modifier comes first and can add offset or
    // padding outside it.
    Box(
        modifier = modifier
            .size(size)
            .background(color, CircleShape)
    )
}
