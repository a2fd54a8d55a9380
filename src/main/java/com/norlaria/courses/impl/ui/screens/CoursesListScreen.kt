/*
 * Shows a full-screen list of courses for the given title and course models. A Scaffold holds a
 * toolbar whose back arrow closes the hosting Activity. Each course becomes a card built from its
 * teacher, enrollment and module progress, and the card's taps either open the certificate or go
 * to the course detail screen.
 */
package com.norlaria.courses.impl.ui.screens

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import com.norlaria.base.ui.components.NorlariaToolbar
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.base.ui.extensions.openPdfWithExternalViewer
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.base.ui.white
import com.norlaria.courses.impl.ui.components.NorlariaItemCardCourse
import com.norlaria.courses.impl.viewmodel.model.CourseModel

@Composable
fun CoursesListScreen(
    title: String = String.EMPTY,
    courseList: List<CourseModel>
) {
    // The safe cast yields null when the composition context is not an Activity, so the back arrow
    // then does nothing instead of crashing.
    val activity = LocalContext.current as? Activity
    // The plain context is kept for the card callbacks, which open the certificate PDF and start
    // course-detail navigation.
    val context = LocalContext.current
    // The Scaffold's inner padding is applied to the ConstraintLayout so the list starts below the
    // toolbar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            NorlariaToolbar(
                title = title,
                titleTextColor = white,
                style = MaterialTheme.typography.body1,
                backgroundColor = dark,
                onClick = {
                    activity?.finish()
                }
            )
        },
        content = { padding ->
            ConstraintLayout(
                Modifier
                    .fillMaxSize()
                    .background(dark)
                    .padding(padding)
            ) {

                // LazyColumn composes only the cards on screen, so long course lists do not build
                // every card at once.
                LazyColumn {
                    items(courseList) { course ->
                        if (course != null) {
                            // toInt truncates, so a progress of 42.7 gives a bar value of 42 and
                            // the label "42% visto". Both callbacks capture this item's course, so
                            // each tap acts on its own course id and certificate.
                            NorlariaItemCardCourse(
                                imageUrl = course.teacher?.thumbnail.orEmpty(),
                                name = course.teacher?.firstName + " " + course.teacher?.lastName,
                                title = course.name,
                                percent = course.enrollment?.modules?.progress?.toInt().orZero(),
                                percentText = "${course.enrollment?.modules?.progress?.toInt().orZero()}% visto",
                                certificate = course.enrollment?.certificate,
                                expirationType = course.enrollment?.expirationType,
                                approved = course.enrollment?.modules?.let { it.total == it.completed }.orFalse(),
                                premiereDate = course.premiereDate.orEmpty(),
                                onClickCertificate = {
                                    context.openPdfWithExternalViewer(course.enrollment?.certificate.orEmpty())
                                },
                                onClick = {
                                    NavigationActivity.goToCourseDetailActiviy(
                                        context,
                                        course.id
                                    )
                                }
                            )
                        }
                    }
                }

            }
        }
    )
}
