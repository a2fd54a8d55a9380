/*
 * Creates a SpecializationDetailViewModel whose single constructor argument is passed by position
 * and resolved from the Koin scope by its inferred parameter type. Injection parameters are
 * ignored.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.viewmodel.SpecializationDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpecializationDetailViewModelFactory : Function2<Scope, ParametersHolder, SpecializationDetailViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SpecializationDetailViewModel {
        return SpecializationDetailViewModel(
            scope.get()
        )
    }
}
