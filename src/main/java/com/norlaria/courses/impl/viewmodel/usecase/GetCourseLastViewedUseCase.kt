/*
 * Exposes the last viewed course as a callable use case. It returns the repository's view state,
 * which may hold null, without change.
 */
package com.norlaria.courses.impl.viewmodel.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.model.MyCourseItem

class GetCourseLastViewedUseCase(private val courseRepository: CoursesRepository) {

    suspend operator fun invoke(): ResultViewState<MyCourseItem?> {
        return courseRepository.getCourseLastViewed()
    }
}
