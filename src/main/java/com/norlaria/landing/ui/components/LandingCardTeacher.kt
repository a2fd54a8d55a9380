/*
 * Renders a fixed-width dark card for one Teacher: a circular photo loaded asynchronously, the
 * full name, a divider, and an HTML biography that can be collapsed or expanded. One remembered
 * boolean, expanded, drives both the bio's line limit and the label of the toggle text below it.
 * Tapping that label flips the flag, and the bio's animateContentSize animates the resulting
 * height change.
 */
package com.norlaria.landing.ui.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norlaria.base.R
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.base.ui.white
import com.norlaria.base.ui.light50
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.primaryMain
import com.norlaria.checkout.domain.entity.Teacher

/**
 * Reads only picture, firstName, lastName and bio from the Teacher and keeps no state outside its
 * own composition.
 */
@Composable
fun LandingCardTeacher(teacher: Teacher) {

    // The width is fixed at 260dp and the minimum height is 380dp, so short cards share a base
    // height while an expanded bio can still make the card taller.
    Card(
        modifier = Modifier.width(260.dp).heightIn(min = 380.dp),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = dark2,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // placeholder shows while loading and error shows on a failed load; both use the same
            // drawable, so the circle is never blank. Crop fills the 140dp circle without
            // distorting the image.
            AsyncImage(
                model = teacher.picture,
                contentDescription = null,
                modifier = Modifier
                    .size(140.dp)
                    .clip(CircleShape),
                placeholder = painterResource(id = R.drawable.ic_placeholder),
                error = painterResource(id = R.drawable.ic_placeholder),
                contentScale = ContentScale.Crop
            )

            // The names are joined with one space, so an empty firstName leaves a leading space.
            Text(
                text = teacher.firstName + " " + teacher.lastName,
                color = white,
                style = MaterialTheme.typography.h3,
                fontWeight = FontWeight.Normal
            )

            Divider(color = light50)

            // remember keeps the flag across recompositions, but each card has its own flag, and
            // it resets to collapsed if the card leaves composition.
            var expanded by remember { mutableStateOf(false) }

            Text(
                text = teacher.bio.fromHtml().toString(),
                modifier = Modifier.animateContentSize(
                    animationSpec = tween(300)
                ),
                color = white,
                fontWeight = FontWeight.Medium,
                overflow = if (expanded) TextOverflow.Visible else TextOverflow.Ellipsis,
                maxLines = if (expanded) Int.MAX_VALUE else 5,
                style = MaterialTheme.typography.h3
            )

            // The label follows the flag, reading "Ver más" while collapsed and "Ver menos" while
            // expanded, and it is shown even when the bio fits in five lines.
            Text(
                text = if (expanded) "Ver menos" else "Ver más",
                // Click without ripple indication
                modifier = Modifier.composed {
                    // composed lets remember create the interaction source inside the modifier,
                    // and passing it with a null indication gives a tap with no ripple.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            expanded = !expanded
                        }
                    )
                },
                color = primaryMain,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body2
            )
        }
    }
}

/**
 * Registers a design-time preview that wraps its content in NorlariaTheme.
 */
@Preview
@Composable
fun PreviewLandingCardTeacher() {
    NorlariaTheme {

    }
}
