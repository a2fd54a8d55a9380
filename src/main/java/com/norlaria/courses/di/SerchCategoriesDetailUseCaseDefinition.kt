/*
 * Builds SerchCategoriesDetailUseCase from three repositories taken from the Koin scope.
 * SearchRepository is a factory in coursesModule. SessionRepository and OnboardRepository belong
 * to the session and onboarding packages and must be bound by other loaded modules, or the lookup
 * throws.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.SearchRepository
import com.norlaria.courses.impl.viewmodel.usecase.SerchCategoriesDetailUseCase
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.session.impl.repository.SessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SerchCategoriesDetailUseCaseDefinition : Function2<Scope, ParametersHolder, SerchCategoriesDetailUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SerchCategoriesDetailUseCase = SerchCategoriesDetailUseCase(
        searchRepository = scope.get<SearchRepository>(),
        sessionRepository = scope.get<SessionRepository>(),
        onboardRepository = scope.get<OnboardRepository>(),
    )
}
