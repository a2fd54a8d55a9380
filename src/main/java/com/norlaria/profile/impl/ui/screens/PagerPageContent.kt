/*
 * Shows the screen of the TabRowItem picked by the pager's current page. The page and scope
 * arguments are not read.
 */
package com.norlaria.profile.impl.ui.screens

import androidx.compose.runtime.Composable
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.norlaria.base.ui.model.TabRowItem

internal class PagerPageContent(
    private val tabRowItems: List<TabRowItem>,
    private val pagerState: PagerState
) {

    @Composable
    @ExperimentalPagerApi
    operator fun invoke(scope: PagerScope, page: Int) {
        // currentPage must be a valid index into tabRowItems, or indexing throws.
        tabRowItems[pagerState.currentPage].apply {
            screen()
        }
    }
}
