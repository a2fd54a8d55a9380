/*
 * Builds a CommentsContentViewModel for Koin from the scope's comments and session repositories.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.CommentsContentRepository
import com.norlaria.courses.impl.viewmodel.CommentsContentViewModel
import com.norlaria.session.impl.repository.SessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentsContentViewModelFactory : (Scope, ParametersHolder) -> CommentsContentViewModel {
    /**
     * Each get resolves from the scope passed in, so both repositories must be declared there or
     * Koin throws on creation.
     */
    override operator fun invoke(scope: Scope, args: ParametersHolder) = CommentsContentViewModel(
        scope.get<CommentsContentRepository>(),
        scope.get<SessionRepository>()
    )
}
