/*
 * Loads one specialization by slug through CoursesRepository and returns its ResultViewState
 * unchanged.
 */
package com.norlaria.courses.impl.viewmodel.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.model.SpecializationModel

class SpecializationDetailUseCase(
    private val repository: CoursesRepository,
) {
    /**
     * The slug is passed as given, with no empty check here.
     */
    suspend fun getSpecializationCourses(slug: String): ResultViewState<SpecializationModel> =
        repository.getSpecializationBySlug(slug)
}
