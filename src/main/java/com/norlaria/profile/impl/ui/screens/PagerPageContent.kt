/*
 * Shows the screen of the TabRowItem at the page being composed. The scope
 * argument is not read.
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
        // page must be a valid index into tabRowItems, or indexing throws.
        tabRowItems[page].apply {
            screen()
        }
    }
}
