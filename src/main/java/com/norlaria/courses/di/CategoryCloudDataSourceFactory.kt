/*
 * Builds a CategoryCloudDataSourceImpl from a network command and a category API, both looked up
 * in the Koin scope. Lookup happens on each invocation, and a missing definition makes the call
 * throw.
 */
package com.norlaria.courses.di

import com.norlaria.courses.impl.data.network.datasource.CategoryCloudDataSource
import com.norlaria.courses.impl.data.network.datasource.impl.CategoryCloudDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CategoryCloudDataSourceFactory : Function2<Scope, ParametersHolder, CategoryCloudDataSource> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CategoryCloudDataSource {
    return CategoryCloudDataSourceImpl(
      networkCommand = scope.get(),
      categoriesApi = scope.get()
    )
  }
}
