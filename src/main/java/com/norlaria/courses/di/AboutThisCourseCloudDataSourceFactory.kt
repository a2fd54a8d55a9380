/*
 * Wires an AboutThisCourseCloudDataSourceImpl with a network command and an AboutThisCourseApi,
 * resolving both by type from the scope on every call. The parameters holder Koin passes is
 * ignored, so callers cannot override either dependency.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.network.datasource.AboutThisCourseCloudDataSource
import com.norlaria.courses.impl.data.network.datasource.impl.AboutThisCourseCloudDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AboutThisCourseCloudDataSourceFactory : Function2<Scope, ParametersHolder, AboutThisCourseCloudDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AboutThisCourseCloudDataSource {
        return AboutThisCourseCloudDataSourceImpl(
            networkCommand = scope.get(),
            aboutThisCourseApi = scope.get()
        )
    }
}
