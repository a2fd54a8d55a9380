/*
 * Draws one course of a specialization as a dark card: its name, its HTML description and, when
 * the course has one, its learning project under a divider.
 */
package com.norlaria.landing.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.light50
import com.norlaria.base.ui.purple
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.base.ui.white
import com.norlaria.checkout.domain.entity.SpecializationCourse

/**
 * Card for one specialization course. The name and description are always shown. The
 * learning-project block is shown only when that string is non-null and non-empty.
 */
@Composable
fun LandingCardCourse(course: SpecializationCourse) {
    // Fills the width less a 20dp margin on each side, and has no elevation, so it sits flat on
    // the dark list like the other landing cards.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = dark2,
        elevation = 0.dp
    ) {
        // The 8dp spacedBy puts the same gap between each pair of children, including the divider
        // when the project block is present.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = course.name,
                color = white,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h3
            )
            // The description arrives as HTML. It goes through fromHtml and then toString()
            // because Text here takes a plain String.
            Text(
                text = course.description.fromHtml().toString(),
                color = white,
                style = MaterialTheme.typography.body1
            )
            // A null or empty project leaves out the divider and the project block.
            course.learningProject?.takeIf { it.isNotEmpty() }?.let { project ->
                Divider(color = light50)
                // The project label is a fixed Spanish string rather than a string resource, so it
                // does not follow the device locale.
                Text(
                    text = "Proyecto de aprendizaje",
                    color = purple,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body2
                )
                // The project text is also HTML and is converted the same way as the description.
                Text(
                    text = project.fromHtml().toString(),
                    color = white,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
