/*
 * Builds CourseMainViewModel for Koin's viewModel binding from the SessionRepository in the
 * current scope. coursesModule does not bind that repository, and the ParametersHolder is ignored.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.viewmodel.CourseMainViewModel
import com.norlaria.session.impl.repository.SessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CourseMainViewModelDefinition : Function2<Scope, ParametersHolder, CourseMainViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CourseMainViewModel = CourseMainViewModel(
        sessionRepository = scope.get<SessionRepository>(),
    )
}
