/*
 * Creates a CourseDetailViewModel whose course use case is resolved from the Koin scope by type.
 * Any parameters supplied when the view model is requested are discarded.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.viewmodel.CourseDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CourseDetailViewModelFactory : Function2<Scope, ParametersHolder, CourseDetailViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CourseDetailViewModel {
        return CourseDetailViewModel(
            useCase = scope.get()
        )
    }
}
