/*
 * Composable for a single course entry in a lazy list: it renders the course card and wires card
 * clicks to the detail screen and certificate clicks to the PDF viewer.
 */
package com.norlaria.courses.impl.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norlaria.courses.impl.viewmodel.model.MyCourseItem

internal class CourseItemContent(
    private val course: MyCourseItem,
    private val isB2B: Boolean,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // isInProgress is fixed to true here, while ItemContent leaves the card's default in
        // place.
        MyCourseItemCardView(
            course = course,
            isInProgress = true,
            onClickCard = OpenCourseDetail(
                context = context,
                course = course
            ),
            onClickCertificate = OpenCertificate(
                course = course,
                context = context
            ),
            isB2B = isB2B
        )
    }
}
