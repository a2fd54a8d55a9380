/*
 * Exposes SearchRepositoryImpl through the SearchRepository interface and feeds it a
 * CategoryCloudDataSource from the scope. In coursesModule its consumer is
 * SerchCategoriesDetailUseCase, which gets a new instance on each lookup.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.network.datasource.CategoryCloudDataSource
import com.norlaria.courses.impl.data.repository.SearchRepository
import com.norlaria.courses.impl.data.repository.impl.SearchRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchRepositoryDefinition : Function2<Scope, ParametersHolder, SearchRepository> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SearchRepository = SearchRepositoryImpl(
        categoryCloudDataSource = scope.get<CategoryCloudDataSource>(),
    )
}
