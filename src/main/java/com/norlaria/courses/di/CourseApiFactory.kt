/*
 * Provides CourseApi through ApiProvider.provideCoursesApi, handing it the scope object qualified
 * as auth. If no definition carries that name, resolution throws when this factory runs.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.network.api.ApiProvider
import com.norlaria.courses.impl.data.network.api.CourseApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CourseApiFactory : Function2<Scope, ParametersHolder, CourseApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CourseApi {
        return ApiProvider.provideCoursesApi(scope.get(named("auth")))
    }
}
