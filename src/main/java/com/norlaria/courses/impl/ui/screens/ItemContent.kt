/*
 * Composable body for an indexed lazy list of courses: it looks up the course at the index and
 * renders its card with detail and certificate handlers bound to that course.
 */
package com.norlaria.courses.impl.ui.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norlaria.courses.impl.viewmodel.model.MyCourseItem

internal class ItemContent(
    private val items: List<MyCourseItem>,
    private val isB2B: Boolean,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws, so the item count the caller uses must come from this
        // same list.
        val item = items[index]
        MyCourseItemCardView(
            course = item,
            onClickCard = OpenCourseDetailItem(
                context = context,
                course = item
            ),
            onClickCertificate = OpenCertificateItem(
                course = item,
                context = context
            ),
            isB2B = isB2B
        )
    }
}
