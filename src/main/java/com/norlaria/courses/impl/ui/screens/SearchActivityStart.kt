/*
 * On invoke, resolves the lazy loader (only on first use) and starts the intent it builds for
 * context.
 */
package com.norlaria.courses.impl.ui.screens

import android.content.Context
import com.norlaria.base.ui.loader.FeatureActivityLoader
import kotlin.Lazy

private class SearchActivityStart(
    private val context: Context,
    private val searchActivityLoader: Lazy<FeatureActivityLoader>
) : () -> Unit {
    override fun invoke() =
        context.startActivity(searchActivityLoader.value.getIntent(context))
}
