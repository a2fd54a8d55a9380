/*
 * Fills a lazy list with one centered text row per benefit string, keeping the benefits' order.
 */
package com.norlaria.auth.impl.ui.screens

import androidx.compose.foundation.lazy.LazyListScope

internal class AuthContentBenefitsList(private val benefits: List<String>) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        with(lazyColumn) {
            items(
                count = benefits.size,
                key = null,
                contentType = AuthContentItemTypeAt(AuthContentItemKey, benefits),
                itemContent = { index -> AuthContentBenefitItem(benefits).invoke(this, index) },
            )
        }
    }
}
