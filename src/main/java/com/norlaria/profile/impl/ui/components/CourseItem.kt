/*
 * Draws one course entry as a padded full-width column. The top row holds a purple rounded badge
 * with the category name in capitals and a purple video-camera icon beside it. The course name
 * sits below the row, 8dp lower. A preview renders the card with sample data inside NorlariaTheme so
 * it picks up the app's typography.
 */
package com.norlaria.profile.impl.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlaria.base.R
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.purple
import com.norlaria.base.ui.white
import com.norlaria.profile.impl.viewmodel.model.CourseProfileModel

@Composable
fun CourseItem(course: CourseProfileModel) {

    // Horizontal 20dp and vertical 16dp padding surround the whole item, and the badge row and
    // name are spaced 8dp apart.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The badge and icon are 13dp apart and centred on each other vertically, so the icon
        // lines up with the badge's middle.
        Row(
            horizontalArrangement = Arrangement.spacedBy(13.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Zero elevation keeps the badge flat, with no shadow.
            Card(
                shape = RoundedCornerShape(4.dp),
                backgroundColor = purple,
                elevation = 0.dp
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 5.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Kotlin's uppercase() does not depend on the device locale, so the category
                    // text is capitalised the same way on every device.
                    Text(
                        text = course.category.name.uppercase(),
                        color = white,
                        style = MaterialTheme.typography.caption
                    )
                }
            }
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_video_camera),
                contentDescription = null,
                tint = purple
            )
        }

        // The name uses the default Text style, with no colour or typography override.
        Text(course.name)
    }

}

@Preview
@Composable
private fun CourseItemPreview() {
    // The preview needs NorlariaTheme so that MaterialTheme.typography.caption resolves to the app's
    // styles.
    NorlariaTheme(
        content = {
            CourseItem(
                course = CourseProfileModel(
                    id = 0,
                    name = "Nombre del curso",
                    category = CourseProfileModel.Category(0, "Categoria")
                )
            )
        }
    )
}
