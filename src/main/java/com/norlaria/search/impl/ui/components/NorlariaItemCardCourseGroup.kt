/*
 * Renders one tappable search-result row for a course group. A 42dp cropped thumbnail sits on the
 * left. To its right are a type label, the course name, and a row holding a star rating and a
 * student count, with a thin divider closing the card. ConstraintLayout refs anchor each element
 * to ones placed earlier, so moving or removing an anchor shifts everything chained below it. All
 * inputs are preformatted strings, shown exactly as passed.
 */
package com.norlaria.search.impl.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.colorYellow
import com.norlaria.base.ui.light50
import com.norlaria.base.ui.white
import com.norlaria.base.ui.whiteLight
import com.norlaria.base.ui.extensions.EMPTY

@Composable
fun NorlariaItemCardCourseGroup(
    imageUrl: String = String.EMPTY,
    type: String = "Especialización",
    name: String = "Especialización en Marketing Digital",
    rating: String = "4.5",
    students: String = "1.5K",
    onClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // Because clickable comes before padding, the touch target covers the padded area too. There
    // is no bottom padding; the spacing under the content comes from the divider's margin.
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .clickable { onClick() }
        .padding(start = 12.dp, top = 16.dp, end = 12.dp)) {
        // The destructured refs must match the constrained children one to one; adding an element
        // means adding a ref here.
        val (image, typeText, nameText, ratingBox, studentsBox, divider) = createRefs()

        // The thumbnail is constrained first and then clipped, so Crop fills the 42dp square and
        // the 4dp rounded corners trim the scaled image.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(42.dp)
                .constrainAs(image) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop,
        )


        Text(
            text = type,
            modifier = Modifier.constrainAs(typeText) {
                // The text column starts 12dp after the thumbnail and lines up with its top.
                start.linkTo(image.end, 12.dp)
                top.linkTo(image.top)
            },
            style = MaterialTheme.typography.caption,
            color = colorMid,
            fontWeight = FontWeight.Bold,
        )

        Text(
            text = name,
            modifier = Modifier.constrainAs(nameText) {
                // The name shares the type label's start so the column stays aligned. With
                // fillToConstraints, its width runs to the parent end, so a long name wraps
                // instead of overflowing the card.
                start.linkTo(typeText.start)
                end.linkTo(parent.end)
                top.linkTo(typeText.bottom)
                width = Dimension.fillToConstraints
            },
            style = MaterialTheme.typography.body1,
            color = white,
            fontWeight = FontWeight.Bold,
        )

        Row(
            Modifier.constrainAs(ratingBox) {
                // The rating chip hangs under the name on the same start line.
                start.linkTo(nameText.start)
                top.linkTo(nameText.bottom)
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = com.norlaria.base.R.drawable.ic_star),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Color.Unspecified,
            )

            Text(
                text = rating,
                modifier = Modifier.padding(start = 4.dp),
                style = MaterialTheme.typography.caption,
                color = colorYellow,
                fontWeight = FontWeight.Bold,
                fontSize = 11.sp,
            )
        }

        Row(
            Modifier.constrainAs(studentsBox) {
                // Linking both top and bottom to the rating chip centers the student chip
                // vertically against it, even if their heights differ. It sits 16dp to the chip's
                // right.
                start.linkTo(ratingBox.end, 16.dp)
                top.linkTo(ratingBox.top)
                bottom.linkTo(ratingBox.bottom)
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = com.norlaria.search.R.drawable.ic_students),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = whiteLight,
            )

            Text(
                text = students,
                modifier = Modifier.padding(start = 4.dp),
                style = MaterialTheme.typography.caption,
                color = white,
                fontSize = 11.sp,
            )
        }

        Divider(
            color = light50,
            modifier = Modifier.constrainAs(divider) {
                // The divider sits 8dp below the rating row. It starts at the thumbnail's start,
                // so it spans under the image as well as the text, up to the parent end.
                top.linkTo(ratingBox.bottom, 8.dp)
                start.linkTo(image.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            thickness = 0.5.dp,
        )
    }
}
