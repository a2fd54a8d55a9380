/*
 * Builds MyCourseUseCase from two repositories. CoursesRepository is bound as a factory in
 * coursesModule. VimeoRepository comes from the video package and must be registered by another
 * loaded module.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.usecase.MyCourseUseCase
import com.norlaria.video.impl.data.repository.VimeoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyCourseUseCaseDefinition : Function2<Scope, ParametersHolder, MyCourseUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MyCourseUseCase = MyCourseUseCase(
        repository = scope.get<CoursesRepository>(),
        vimeoRepository = scope.get<VimeoRepository>(),
    )
}
