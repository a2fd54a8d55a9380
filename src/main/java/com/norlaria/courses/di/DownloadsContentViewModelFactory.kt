/*
 * Creates a DownloadsContentViewModel for Koin. Its only dependency is the CoursesRepository
 * resolved from the scope the definition runs in, and creation fails if none is declared.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.DownloadsContentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadsContentViewModelFactory : (Scope, ParametersHolder) -> DownloadsContentViewModel {
    override operator fun invoke(scope: Scope, args: ParametersHolder) = DownloadsContentViewModel(
        scope.get<CoursesRepository>()
    )
}
