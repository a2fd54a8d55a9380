/*
 * Each call creates a new AssessmentCloudDataSourceImpl from a network command and an
 * AssessmentApi resolved from the Koin scope. No qualifier is used, so the unnamed definitions of
 * both types are taken, and the parameters holder is ignored.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.network.datasource.AssessmentCloudDataSource
import com.norlaria.courses.impl.data.network.datasource.impl.AssessmentCloudDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AssessmentCloudDataSourceFactory : Function2<Scope, ParametersHolder, AssessmentCloudDataSource> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AssessmentCloudDataSource {
        return AssessmentCloudDataSourceImpl(
            networkCommand = scope.get(),
            assessmentApi = scope.get()
        )
    }
}
