/*
 * Each call to this Koin factory creates a new AssessmentRepositoryImpl. Its assessment cloud data
 * source is resolved from the scope at that moment, so a definition for it must already exist.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.repository.AssessmentRepository
import com.norlaria.courses.impl.data.repository.impl.AssessmentRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AssessmentRepositoryFactory : Function2<Scope, ParametersHolder, AssessmentRepository> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AssessmentRepository {
    return AssessmentRepositoryImpl(
      assessmentCloudDataSource = scope.get()
    )
  }
}
