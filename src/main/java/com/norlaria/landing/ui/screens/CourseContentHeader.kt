/*
 * Renders the heading item that opens a course's content section in a lazy list: a divider, then a
 * bold full-width title. Only the course slug affects the output. One specific slug gets a
 * talk-specific heading, and every other course gets the generic course-content label.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.light30
import com.norlaria.base.ui.white
import com.norlaria.checkout.domain.entity.Course

/**
 * Holds the course given at construction. Content reads only its slug, so one instance always
 * renders the same heading.
 */
class CourseContentHeader(private val course: Course) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider(
                Modifier.padding(top = 20.dp),
                color = light30,
            )
            // The heading is chosen by an exact, case-sensitive string match on the slug. Any
            // other slug falls back to the generic label.
            Text(
                text = if(course.slug == "dejate-de-huevadas") "Contenido de la Charla Online: Déjate de Huevadas" else "Contenido del curso",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp, bottom = 4.dp),
                color = white,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h2,
            )
        }
    }
}
