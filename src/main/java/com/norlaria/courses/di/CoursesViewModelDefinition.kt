/*
 * Assembles CoursesViewModel from five collaborators taken from the Koin scope. Four are course
 * and specialization use cases bound as factories in coursesModule. GetUserUseCase comes from the
 * onboarding package, which coursesModule does not declare, so another loaded module must provide
 * it.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.viewmodel.CoursesViewModel
import com.norlaria.courses.impl.viewmodel.usecase.GetCourseLastViewedUseCase
import com.norlaria.courses.impl.viewmodel.usecase.GetCoursesUseCase
import com.norlaria.courses.impl.viewmodel.usecase.GetSpecializationLastViewedUseCase
import com.norlaria.courses.impl.viewmodel.usecase.GetSpecializationsUseCase
import com.norlaria.onboarding.viewmodel.usecase.GetUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoursesViewModelDefinition : Function2<Scope, ParametersHolder, CoursesViewModel> {
    /**
     * Each get builds a separate use case instance, because all four course use cases are
     * factories. Runtime parameters are not used.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CoursesViewModel = CoursesViewModel(
        getCoursesUseCase = scope.get<GetCoursesUseCase>(),
        getSpecializationsUseCase = scope.get<GetSpecializationsUseCase>(),
        getUserUseCase = scope.get<GetUserUseCase>(),
        getCourseLastViewedUseCase = scope.get<GetCourseLastViewedUseCase>(),
        getSpecializationLastViewedUseCase = scope.get<GetSpecializationLastViewedUseCase>(),
    )
}
