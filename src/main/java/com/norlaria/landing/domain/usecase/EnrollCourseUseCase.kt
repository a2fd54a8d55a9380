/*
 * Enrolls in a course by passing its id straight to LandingRepository.enrollCourse and returning
 * that result unchanged.
 */
package com.norlaria.landing.domain.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.landing.domain.repository.LandingRepository

class EnrollCourseUseCase(
        private val landingRepository: LandingRepository
) {

    suspend fun execute(courseId: String): ResultViewState<Boolean> {
        return landingRepository.enrollCourse(courseId)
    }
}
