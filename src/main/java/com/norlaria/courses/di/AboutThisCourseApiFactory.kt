/*
 * Obtains AboutThisCourseApi from ApiProvider.provideAboutThisCourseDetail, using the scope object
 * under the authOptional qualifier. CategoriesApiFactory passes the same qualifier, while the
 * course and assessment APIs use auth.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.network.api.AboutThisCourseApi
import com.norlaria.courses.impl.data.network.api.ApiProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AboutThisCourseApiFactory : Function2<Scope, ParametersHolder, AboutThisCourseApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AboutThisCourseApi {
        return ApiProvider.provideAboutThisCourseDetail(scope.get(named("authOptional")))
    }
}
