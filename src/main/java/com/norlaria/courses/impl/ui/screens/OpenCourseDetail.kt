/*
 * Click handler that opens the course detail screen by handing the captured course's id to the
 * navigator.
 */
package com.norlaria.courses.impl.ui.screens

import android.content.Context
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.courses.impl.viewmodel.model.MyCourseItem

internal class OpenCourseDetail(
    private val context: Context,
    private val course: MyCourseItem
) : () -> Unit {
    override fun invoke() {
        NavigationActivity.goToCourseDetailActiviy(context, course.id)
    }
}
