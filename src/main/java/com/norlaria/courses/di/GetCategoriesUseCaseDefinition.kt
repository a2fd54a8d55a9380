/*
 * Builds GetCategoriesUseCase with the CoursesRepository from the scope, not the SearchRepository
 * that SerchCategoriesDetailUseCase receives. Any ParametersHolder values are ignored.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.usecase.GetCategoriesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCategoriesUseCaseDefinition : Function2<Scope, ParametersHolder, GetCategoriesUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetCategoriesUseCase = GetCategoriesUseCase(
        repository = scope.get<CoursesRepository>(),
    )
}
