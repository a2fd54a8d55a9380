/*
 * Supplies the course list, wrapped in a view-state result.
 */
package com.norlaria.video.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.video.impl.viewmodel.model.CourseModel

interface CoursesRepository {
    suspend fun getCourses(): ResultViewState<List<CourseModel>>
}
