/*
 * Reports whether the last visible row of a lazy list lies within three items of the list's end,
 * reading the current layout on each call.
 */
package com.norlaria.courses.impl.ui.screens

import androidx.compose.foundation.lazy.LazyListState

internal class NearLastItemCheck(private val listState: LazyListState) : () -> Boolean {
    override fun invoke(): Boolean {
        val loadMoreThreshold = 3
        val layoutInfo = listState.layoutInfo
        val totalItems = layoutInfo.totalItemsCount
        val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()
            ?.index ?: 0

        // With 20 items, an index of 17 or higher returns true; an empty list gives 0 >= -3, which
        // is also true.
        return lastVisibleIndex >= totalItems - loadMoreThreshold
    }
}
