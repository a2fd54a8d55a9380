/*
 * Binds CommentsContentRepositoryImpl as a CommentsContentRepository and wires it to a
 * CommentsContentCloudDataSource from the scope. coursesModule registers no data sources, so that
 * one must come from another loaded module.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.network.datasource.CommentsContentCloudDataSource
import com.norlaria.courses.impl.data.repository.CommentsContentRepository
import com.norlaria.courses.impl.data.repository.impl.CommentsContentRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentsContentRepositoryDefinition : Function2<Scope, ParametersHolder, CommentsContentRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CommentsContentRepository = CommentsContentRepositoryImpl(
        commentsContentCloudDataSource = scope.get<CommentsContentCloudDataSource>(),
    )
}
