/*
 * Supplies GetCourseLastViewedUseCase with the scope's CoursesRepository binding. Because that
 * binding is a factory, this use case never shares a repository instance with its siblings.
 * Parameters are unused.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.usecase.GetCourseLastViewedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCourseLastViewedUseCaseDefinition : Function2<Scope, ParametersHolder, GetCourseLastViewedUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetCourseLastViewedUseCase = GetCourseLastViewedUseCase(
        courseRepository = scope.get<CoursesRepository>(),
    )
}
