/*
 * Builds GetCoursesUseCase with a CoursesRepository from the scope. coursesModule binds that
 * repository as a factory, so each use case receives its own CoursesRepositoryImpl instance.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.usecase.GetCoursesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCoursesUseCaseDefinition : Function2<Scope, ParametersHolder, GetCoursesUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetCoursesUseCase = GetCoursesUseCase(
        coursesRepository = scope.get<CoursesRepository>(),
    )
}
