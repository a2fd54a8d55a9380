/*
 * Exposes the last viewed specialization as a callable use case. It returns the repository's view
 * state, whose value may be null, unchanged.
 */
package com.norlaria.courses.impl.viewmodel.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.model.SpecializationModel

class GetSpecializationLastViewedUseCase(private val courseRepository: CoursesRepository) {

    suspend operator fun invoke(): ResultViewState<SpecializationModel?> {
        return courseRepository.getSpecializationLastViewed()
    }
}
