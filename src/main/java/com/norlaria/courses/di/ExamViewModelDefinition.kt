/*
 * Builds ExamViewModel around an ExamRepository from the scope. That type is not bound in
 * coursesModule, so the lookup depends on another loaded module.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.ExamRepository
import com.norlaria.courses.impl.viewmodel.ExamViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExamViewModelDefinition : Function2<Scope, ParametersHolder, ExamViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ExamViewModel = ExamViewModel(
        repository = scope.get<ExamRepository>(),
    )
}
