/*
 * Builds AssessmentViewModel around an AssessmentRepository taken from the scope. coursesModule
 * binds no AssessmentRepository, so another loaded module must provide it or the lookup throws.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.AssessmentRepository
import com.norlaria.courses.impl.viewmodel.AssessmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AssessmentViewModelDefinition : Function2<Scope, ParametersHolder, AssessmentViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AssessmentViewModel = AssessmentViewModel(
        repository = scope.get<AssessmentRepository>(),
    )
}
