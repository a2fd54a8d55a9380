/*
 * Draws a row of star icons for a numeric rating. Whole stars are filled, any fractional remainder
 * becomes one half star, and the rest are outlined, all in one tint. The preview shows 3.5 stars
 * in light and dark modes.
 */
package com.norlaria.landing.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.StarHalf
import androidx.compose.material.icons.rounded.StarOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.purple
import kotlin.math.ceil
import kotlin.math.floor

@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    rating: Double = 0.0,
    stars: Int = 5,
    starsColor: Color = purple
) {

    // For a rating of 3.5 with five stars, floor gives 3 filled stars and ceil gives 4, leaving 1
    // outlined star. The nonzero remainder adds a half star, for 5 in total.
    val filledStars = floor(rating).toInt()
    val unfilledStars = (stars - ceil(rating)).toInt()
    // Any fraction counts here, so 3.2 also shows a half star. A whole rating such as 4.0 leaves a
    // zero remainder and no half star.
    val halfStar = !(rating % 1).equals(0.0)

    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        repeat(filledStars) {
            Icon(imageVector = Icons.Rounded.Star, contentDescription = null, tint = starsColor)
        }

        if (halfStar) {
            Icon(imageVector = Icons.Rounded.StarHalf, contentDescription = null, tint = starsColor)
        }

        // repeat draws nothing for a count of zero or below, so a rating above the star count
        // gives no outlined stars.
        repeat(unfilledStars) {
            Icon(imageVector = Icons.Rounded.StarOutline, contentDescription = null, tint = starsColor)
        }
    }
}

@Preview(name = "DEFAULT_PREVIEW")
@Preview(name = "DEFAULT_DARK_PREVIEW", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PreviewRatingBar() {
    NorlariaTheme {
        RatingBar(rating = 3.5)
    }
}
