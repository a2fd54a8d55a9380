/*
 * Supplies Koin with a SearchCategoriesDetailViewModel built around the
 * SerchCategoriesDetailUseCase resolved from the calling scope, so that use case must be declared
 * there for creation to succeed.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.viewmodel.SearchCategoriesDetailViewModel
import com.norlaria.courses.impl.viewmodel.usecase.SerchCategoriesDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchCategoriesDetailViewModelFactory : (Scope, ParametersHolder) -> SearchCategoriesDetailViewModel {
    override operator fun invoke(scope: Scope, args: ParametersHolder) = SearchCategoriesDetailViewModel(
        scope.get<SerchCategoriesDetailUseCase>()
    )
}
