/*
 * Click handler for indexed list items that opens the detail screen for the captured course's id.
 */
package com.norlaria.courses.impl.ui.screens

import android.content.Context
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.courses.impl.viewmodel.model.MyCourseItem

internal class OpenCourseDetailItem(
    private val context: Context,
    private val course: MyCourseItem
) : () -> Unit {
    override fun invoke() {
        NavigationActivity.goToCourseDetailActiviy(context, course.id)
    }
}
