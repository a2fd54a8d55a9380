/*
 * Draws one profile section as a light card with rounded corners. A header row puts the section
 * name in bold on the left and a down-arrow icon on the right. Below it, each course in the
 * section is drawn by CourseItem, with a thin divider before every course. A preview builds a
 * sample section inside the app theme.
 */
package com.norlaria.profile.impl.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.light13
import com.norlaria.base.ui.light30
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.profile.impl.viewmodel.model.CourseProfileModel
import com.norlaria.profile.impl.viewmodel.model.CourseSectionModel

@Composable
internal fun CourseSection(section: CourseSectionModel) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(color = light13, shape = RoundedCornerShape(4.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 20dp padding applies only to the header row, so course rows take their spacing from
        // CourseItem alone.
        Row(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = section.name,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body1
            )
            // The arrow is decorative: a null contentDescription hides it from accessibility
            // services, and nothing here expands or collapses the list.
            Icon(
                imageVector = Icons.Rounded.KeyboardArrowDown,
                contentDescription = null,
                tint = colorMid
            )
        }
        // A divider comes before every course, so the first one separates the header from the
        // list. An empty section shows only the header. Two courses give two dividers.
        section.courses.forEach { course ->
            Divider(color = light30, thickness = 1.dp)
            CourseItem(course)
        }
    }
}

@Preview
@Composable
private fun CourseSectionPreview() {
    // The theme wrapper gives MaterialTheme.typography in CourseSection the theme's values while
    // previewing.
    NorlariaTheme {
        // The sample holds two courses, so the divider before each course appears twice in a
        // single preview.
        CourseSection(
            section = CourseSectionModel(
                name = "Hello", courses = listOf(
                    CourseProfileModel(
                        id = 1,
                        name = "Hello nm",
                        category = CourseProfileModel.Category(1, "Есть где по переехать")
                    ), CourseProfileModel(
                        id = 2,
                        name = "dcjclckclNj",
                        category = CourseProfileModel.Category(2, "")
                    )
                )
            )
        )
    }
}
