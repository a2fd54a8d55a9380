/*
 * Produces SpecializationDetailUseCase backed by the scope's CoursesRepository. Since that is a
 * factory binding, each new use case wraps a newly built CoursesRepositoryImpl, which makes its
 * own CoursesCloudDataSource lookup.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.usecase.SpecializationDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpecializationDetailUseCaseDefinition : Function2<Scope, ParametersHolder, SpecializationDetailUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SpecializationDetailUseCase = SpecializationDetailUseCase(
        repository = scope.get<CoursesRepository>(),
    )
}
