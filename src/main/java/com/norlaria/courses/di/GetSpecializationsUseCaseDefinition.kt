/*
 * Constructs GetSpecializationsUseCase from the scope's CoursesRepository. The repository is
 * looked up by its interface type, which is how CoursesRepositoryDefinition registers
 * CoursesRepositoryImpl. Parameters passed at lookup are ignored.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.usecase.GetSpecializationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSpecializationsUseCaseDefinition : Function2<Scope, ParametersHolder, GetSpecializationsUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetSpecializationsUseCase = GetSpecializationsUseCase(
        coursesRepository = scope.get<CoursesRepository>(),
    )
}
