/*
 * Supplies CategoriesApi through ApiProvider, passing it the scope object registered under the
 * authOptional qualifier. The course and assessment API factories use the auth qualifier instead.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.network.api.ApiProvider
import com.norlaria.courses.impl.data.network.api.CategoriesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CategoriesApiFactory : Function2<Scope, ParametersHolder, CategoriesApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CategoriesApi {
        return ApiProvider.provideCategoriesApi(scope.get(named("authOptional")))
    }
}
