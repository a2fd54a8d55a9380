/*
 * Builds an AboutThisCourseViewModel for Koin from the Android context, three repositories and the
 * purchase validation, all taken from the calling scope.
 */
package com.norlaria.courses.di

import com.norlaria.checkout.domain.usecase.ValidatePurchaseUseCase
import com.norlaria.courses.impl.data.repository.AboutThisCourseRepository
import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.AboutThisCourseViewModel
import com.norlaria.session.impl.repository.SessionRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AboutThisCourseViewModelFactory : (Scope, ParametersHolder) -> AboutThisCourseViewModel {
    /**
     * androidContext() needs the context registered when Koin starts, and the argument order must
     * match the view model's constructor, with the context first.
     */
    override operator fun invoke(scope: Scope, args: ParametersHolder) = AboutThisCourseViewModel(
        scope.androidContext(),
        scope.get<AboutThisCourseRepository>(),
        scope.get<CoursesRepository>(),
        scope.get<SessionRepository>(),
        scope.get<ValidatePurchaseUseCase>()
    )
}
