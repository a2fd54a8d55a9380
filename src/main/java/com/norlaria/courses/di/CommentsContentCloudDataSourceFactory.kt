/*
 * Produces a CommentsContentCloudDataSourceImpl from a network command and a course API, both
 * resolved from the Koin scope when the factory runs. The dependency passed as courseApi also goes
 * to the courses and exam data sources.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.network.datasource.CommentsContentCloudDataSource
import com.norlaria.courses.impl.data.network.datasource.impl.CommentsContentCloudDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentsContentCloudDataSourceFactory : Function2<Scope, ParametersHolder, CommentsContentCloudDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CommentsContentCloudDataSource {
        return CommentsContentCloudDataSourceImpl(
            networkCommand = scope.get(),
            courseApi = scope.get()
        )
    }
}
