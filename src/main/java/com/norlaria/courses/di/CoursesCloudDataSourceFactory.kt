/*
 * Assembles a CoursesCloudDataSourceImpl from three dependencies resolved from the scope: a
 * network command, the categories API and the course API. Each get() is matched by its parameter
 * type, so no qualifier is needed, and the parameters holder is unused.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.network.datasource.CoursesCloudDataSource
import com.norlaria.courses.impl.data.network.datasource.impl.CoursesCloudDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoursesCloudDataSourceFactory : Function2<Scope, ParametersHolder, CoursesCloudDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CoursesCloudDataSource {
        return CoursesCloudDataSourceImpl(
            networkCommand = scope.get(),
            categoriesApi = scope.get(),
            coursesApi = scope.get()
        )
    }
}
