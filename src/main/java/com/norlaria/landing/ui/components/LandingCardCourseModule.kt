/*
 * Draws one course module as a dark card: its number, name, description and class count, with an
 * arrow that shows or hides the list of its lessons. CourseModuleToggle flips the shared flag and
 * CourseModuleArrowIcon turns with it.
 */
package com.norlaria.landing.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.light
import com.norlaria.base.ui.purple
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.base.ui.white
import com.norlaria.checkout.domain.entity.CourseModule

/**
 * number is the module's 1-based position, shown as "Módulo n"; lessons start hidden.
 */
@Composable
fun LandingCardCourseModule(module: CourseModule, number: Int) {
    // The expanded flag lives only in composition through remember. It resets to hidden whenever
    // the card leaves composition or the activity is recreated, for example on rotation. It is the
    // same state object passed to both the toggle and the arrow.
    val showCapsules = remember { mutableStateOf(false) }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = dark2,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The caller supplies the module number, so a module passed number = 2 is labelled
            // through module_number with the value 2.
            Text(
                text = stringResource(com.norlaria.base.R.string.module_number, number),
                color = purple,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.body2
            )
            // The module name uses the h3 bold style, matching the course name in
            // LandingCardCourse.
            Text(
                text = module.name,
                color = white,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h3
            )
            // The module description is HTML and is flattened to a String for Text.
            Text(
                text = module.description.fromHtml().toString(),
                color = white,
                style = MaterialTheme.typography.body1
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The class count is the size of the lessons list, so a module with 5 lessons gets
                // total_classes formatted with 5. An empty list gives 0.
                Text(
                    text = stringResource(com.norlaria.base.R.string.total_classes, module.lessons.size),
                    color = light,
                    style = MaterialTheme.typography.body2
                )
                // The onClick and the icon content are built from the same showCapsules state, so
                // a tap changes the flag and the arrow follows it on the next recomposition.
                IconButton(onClick = CourseModuleToggle(showCapsules), content = CourseModuleArrowIcon(showCapsules))
            }
            // Reading showCapsules.value during composition subscribes this card to the flag, so a
            // toggle recomposes it and adds or removes the lesson rows.
            if (showCapsules.value) {
                // The lesson number is index + 1, so the first lesson reads "Cápsula 1 - name". An
                // empty lessons list draws nothing even when expanded.
                module.lessons.forEachIndexed { index, lesson ->
                    Text(
                        text = "Cápsula ${index + 1} - ${lesson.name}",
                        color = white,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}
