/*
 * Draws the 2dp bar under the selected tab of a tab row. The bar follows the pager's scroll
 * through pagerTabIndicatorOffset, so it slides between tabs as pages change. Tab row code passes
 * the tab positions in through invoke.
 */
package com.norlaria.profile.impl.ui.screens

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.norlaria.base.ui.primaryMain

internal class TabIndicatorContent(private val pagerState: PagerState) {

    @Composable
    @ExperimentalPagerApi
    operator fun invoke(tabPositions: List<TabPosition>) {
        // The offset modifier sets the bar's width and position from tabPositions and the pager's
        // scroll. The padding after it insets the drawn bar 10dp on each side, so a 100dp tab gets
        // an 80dp bar.
        TabRowDefaults.Indicator(
            modifier = Modifier
                .height(2.dp)
                .clip(RoundedCornerShape(1.dp))
                .pagerTabIndicatorOffset(pagerState, tabPositions)
                .padding(horizontal = 10.dp),
            color = primaryMain
        )
    }
}
