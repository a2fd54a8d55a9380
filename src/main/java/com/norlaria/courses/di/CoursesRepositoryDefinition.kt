/*
 * Registers CoursesRepositoryImpl under the CoursesRepository interface, because Koin keys the
 * definition by this function's declared return type. Callers must ask for the interface, not the
 * implementation. The implementation gets a CoursesCloudDataSource from the scope.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.network.datasource.CoursesCloudDataSource
import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.data.repository.impl.CoursesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoursesRepositoryDefinition : Function2<Scope, ParametersHolder, CoursesRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CoursesRepository = CoursesRepositoryImpl(
        coursesCloudDataSource = scope.get<CoursesCloudDataSource>(),
    )
}
