/*
 * Creates an ExamRepositoryImpl on every invocation, taking its exam cloud data source from the
 * Koin scope by type. Resolution fails when the factory runs if no such definition exists.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.ExamRepository
import com.norlaria.courses.impl.data.repository.impl.ExamRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExamRepositoryFactory : Function2<Scope, ParametersHolder, ExamRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ExamRepository {
        return ExamRepositoryImpl(
            examCloudDataSource = scope.get()
        )
    }
}
