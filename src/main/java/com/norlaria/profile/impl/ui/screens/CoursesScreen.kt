/*
 * Shows a user's courses as the sections built by MyCoursesViewModel ("Completados", "En
 * desarrollo"), one CourseSection each. The courses are requested once for userId, and a tap on a
 * section goes to onCourseClick.
 */
package com.norlaria.profile.impl.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norlaria.profile.impl.ui.components.CourseSection
import com.norlaria.profile.impl.viewmodel.MyCoursesViewModel
import com.norlaria.profile.impl.viewmodel.model.CourseSectionModel
import org.koin.androidx.compose.getViewModel

@Composable
internal fun CoursesScreen(
    model: MyCoursesViewModel = getViewModel(),
    userId: Long,
    onCourseClick: (CourseSectionModel) -> Unit
) {
    val courses by model.courses.collectAsState()

    LaunchedEffect(userId) {
        model.getCoursesCompose(userId)
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 8.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(courses) { section ->
            Box(Modifier.clickable { onCourseClick(section) }) {
                CourseSection(section)
            }
        }
    }
}
