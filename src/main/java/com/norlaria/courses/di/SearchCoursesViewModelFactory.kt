/*
 * Creates a SearchCoursesViewModel for Koin, passing it the SearchRepository looked up in the
 * scope that asks for the view model.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.SearchRepository
import com.norlaria.courses.impl.viewmodel.SearchCoursesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchCoursesViewModelFactory : (Scope, ParametersHolder) -> SearchCoursesViewModel {
    override operator fun invoke(scope: Scope, args: ParametersHolder) = SearchCoursesViewModel(
        scope.get<SearchRepository>()
    )
}
