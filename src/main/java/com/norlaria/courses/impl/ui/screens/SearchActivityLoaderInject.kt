/*
 * Deferred Koin lookup. Each invoke asks the scope for a FeatureActivityLoader with the stored
 * qualifier and parameters. Resolution therefore happens when it is called, not when this object
 * is built.
 */
package com.norlaria.courses.impl.ui.screens

import com.norlaria.base.ui.loader.FeatureActivityLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class SearchActivityLoaderInject(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FeatureActivityLoader {
    override fun invoke(): FeatureActivityLoader {
        return scope.get(
            FeatureActivityLoader::class,
            qualifier,
            parameters
        )
    }
}
