/*
 * Builds one Tab per TabRowItem, tied to a shared PagerState. The pager's current page drives both
 * the selected flag and the title colour. A click scrolls the pager through the supplied coroutine
 * scope, so the tab only shows as selected once currentPage changes.
 */
package com.norlaria.profile.impl.ui.screens

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.model.TabRowItem
import com.norlaria.base.ui.primaryMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabRowContent(
    private val tabRowItems: List<TabRowItem>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) {

    @Composable
    @ExperimentalPagerApi
    operator fun invoke() {
        // The list index is the page index, so the items must be in the same order as the pager's
        // pages.
        tabRowItems.forEachIndexed { index, item ->
            Tab(selected = pagerState.currentPage == index, onClick = {
                scope.launch {
                    // animateScrollToPage is a suspend call, so it runs in the given scope instead
                    // of directly in the click handler.
                    pagerState.animateScrollToPage(index)
                }
            }, modifier = Modifier
                .wrapContentWidth()
                .height(30.dp)) {
                Text(
                    text = item.title,
                    style = MaterialTheme.typography.body2,
                    color = if (pagerState.currentPage == index) primaryMain else colorMid,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
