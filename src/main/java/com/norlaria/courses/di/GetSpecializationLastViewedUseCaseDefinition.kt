/*
 * Creates GetSpecializationLastViewedUseCase over a CoursesRepository looked up in the Koin scope.
 * It uses the same binding as the other course use cases, but each lookup yields a separate
 * instance.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.usecase.GetSpecializationLastViewedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSpecializationLastViewedUseCaseDefinition : Function2<Scope, ParametersHolder, GetSpecializationLastViewedUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetSpecializationLastViewedUseCase = GetSpecializationLastViewedUseCase(
        courseRepository = scope.get<CoursesRepository>(),
    )
}
