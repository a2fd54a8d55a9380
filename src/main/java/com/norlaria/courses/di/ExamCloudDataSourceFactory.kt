/*
 * Creates an ExamCloudDataSourceImpl from a network command and an API dependency, both taken from
 * the scope. That dependency is passed as courseApi, the same parameter name the courses and
 * comments data sources use.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.network.datasource.ExamCloudDataSource
import com.norlaria.courses.impl.data.network.datasource.impl.ExamCloudDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExamCloudDataSourceFactory : Function2<Scope, ParametersHolder, ExamCloudDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExamCloudDataSource {
        return ExamCloudDataSourceImpl(
            networkCommand = scope.get(),
            courseApi = scope.get()
        )
    }
}
