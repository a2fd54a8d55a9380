/*
 * Renders one student review as a dark card: the course name on top, then the student's photo,
 * full name and rating, then the review comment with a toggle under it. The comment starts
 * collapsed to five lines. A remembered expanded flag links the comment text and the toggle label:
 * tapping the label flips the flag, and the recomposition that follows changes both the comment's
 * line limit and the label text. A preview wraps the card in NorlariaTheme with sample data.
 */
package com.norlaria.landing.ui.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norlaria.base.R
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.purple
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.extensions.noRippleClickable
import com.norlaria.landing.domain.entity.Review

@Composable
internal fun LandingTestimonial(review: Review) {
    Card(
        shape = RoundedCornerShape(4.dp),
        backgroundColor = dark2,
        elevation = 2.dp
    ) {
        // The fixed width of 267.dp keeps every card the same width whatever the text length, so a
        // long course name or comment wraps onto more lines instead of widening the card.
        Column(
            modifier = Modifier
                .width(267.dp)
                .padding(horizontal = 16.dp, vertical = 18.dp)
        ) {
            Text(
                text = review.courseName,
                color = purple,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h2
            )
            Column(
                modifier = Modifier.padding(top = 32.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The same placeholder drawable shows while studentPic loads and stays if
                    // loading fails. The null contentDescription leaves the photo out of
                    // accessibility announcements.
                    AsyncImage(
                        model = review.studentPic,
                        contentDescription = null,
                        modifier = Modifier.size(42.dp),
                        placeholder = painterResource(R.drawable.ic_placeholder),
                        error = painterResource(R.drawable.ic_placeholder)
                    )
                    Column {
                        Text(
                            text = "${review.studentFirstName} ${review.studentLastName}",
                            color = white,
                            fontWeight = FontWeight.Normal,
                            style = MaterialTheme.typography.h3
                        )
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The rating appears twice, as stars and as text. Double.toString
                            // always prints a decimal part, so 4.5 shows "4.5" and 4.0 shows
                            // "4.0".
                            RatingBar(rating = review.rating)
                            Text(
                                text = review.rating.toString(),
                                color = white,
                                style = MaterialTheme.typography.body2
                            )
                        }
                    }
                }
                // Both Texts below read this flag, and only the toggle writes it. It survives
                // recomposition but starts as false again whenever this card enters composition.
                var expanded by remember { mutableStateOf(false) }
                // When collapsed, the comment is cut to 5 lines and ends with an ellipsis. When
                // expanded, Int.MAX_VALUE removes the limit. animateContentSize runs the height
                // change over 300 ms.
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .animateContentSize(animationSpec = tween(300)),
                    text = review.comment,
                    color = white,
                    fontWeight = FontWeight.Medium,
                    maxLines = if (expanded) Int.MAX_VALUE else 5,
                    overflow = if (expanded) TextOverflow.Visible else TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.h3
                )
                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .noRippleClickable {
                            // Flipping the flag recomposes both this label and the comment above
                            // it, so their states always change together.
                            expanded = !expanded
                        },
                    text = if (expanded) "Ver menos" else "Ver más",
                    color = primaryMain,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

/**
 * The preview frame is fixed at 360 by 173 dp, so an expanded or longer comment can run past the
 * frame.
 */
@Composable
@Preview(widthDp = 360, heightDp = 173)
fun PreviewLandingTestimonial() {
    NorlariaTheme {
        LandingTestimonial(
            review = Review(
                courseName = "Curso de ejemplo",
                studentPic = "",
                studentFirstName = "Nombre",
                studentLastName = "Apellido",
                rating = 4.5,
                comment = "Comentario de ejemplo"
            )
        )
    }
}
