/*
 * Builds an AboutThisCourseRepositoryImpl for Koin and takes its cloud data source from the
 * calling scope by type. The parameters holder is ignored, so parameters supplied at injection
 * time have no effect.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.AboutThisCourseRepository
import com.norlaria.courses.impl.data.repository.impl.AboutThisCourseRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AboutThisCourseRepositoryFactory : Function2<Scope, ParametersHolder, AboutThisCourseRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AboutThisCourseRepository {
        return AboutThisCourseRepositoryImpl(
            aboutThisCourseCloudDataSource = scope.get()
        )
    }
}
