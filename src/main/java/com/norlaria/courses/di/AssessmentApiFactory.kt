/*
 * Provides AssessmentApi through ApiProvider, built on the scope object qualified as auth, as
 * CourseApiFactory also does. The qualifier string must exactly equal the name the definition was
 * registered with.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.network.api.ApiProvider
import com.norlaria.courses.impl.data.network.api.AssessmentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AssessmentApiFactory : Function2<Scope, ParametersHolder, AssessmentApi> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AssessmentApi {
    return ApiProvider.provideAssessmentApi(scope.get(named("auth")))
  }
}
