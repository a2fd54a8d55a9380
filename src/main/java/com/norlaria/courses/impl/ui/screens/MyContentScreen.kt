/*
 * Shows a two-tab screen of the user's courses and specializations: a tab row sits above a
 * horizontal pager, and both share one PagerState. Tapping a tab starts an animated scroll on a
 * coroutine scope tied to the composition. Swiping the pager changes currentPage, and the tab row
 * reads that value to pick its selected tab and indicator. Both pages send their start action to
 * the same callback. The preview shows only the tab row, with empty pages.
 */
package com.norlaria.courses.impl.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlaria.base.ui.colorMidDisabled
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.model.TabRowItem

import kotlinx.coroutines.launch

@Composable
fun MyContentScreen(
    onClickStartHere: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The list order sets the page indexes (0 is courses, 1 is specializations), and both the tabs
    // and the pager index into it.
    val tabRowItems = listOf(
        TabRowItem(
            title = "Cursos",
            screen = { MyCoursesScreen {
                onClickStartHere()
            } }
        ),
        TabRowItem(
            title = "Especializaciones",
            screen = { MySpecializationsScreen {
                onClickStartHere()
            } }
        )
    )

    // The page count is read from the list, so the pager has two pages.
    val pagerState: PagerState = rememberPagerState(pageCount = {
        tabRowItems.size
    })
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(dark),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyContentTabScreen(
            pagerState = pagerState,
            tabRowItems = tabRowItems,
            onClick = { page ->
                coroutineScope.launch {
                    // animateScrollToPage suspends, so it must run inside launch; the scope is
                    // cancelled when this screen leaves the composition.
                    pagerState.animateScrollToPage(page)
                }

            }
        )
        // Each page calls the screen lambda at its own index, so a page only shows the content of
        // the item at that position.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize(),
        ) { index ->
            tabRowItems[index].screen()
        }
    }
}

@Composable
private fun MyContentTabScreen(
    pagerState: PagerState,
    tabRowItems: List<TabRowItem>,
    onClick: (page: Int) -> Unit,
) {
    // Clamps the page into the tab range, so currentPage 3 with two tabs gives 1. With an empty
    // list, lastIndex is -1 and coerceIn throws, so at least one item is required.
    val currentTab = pagerState.currentPage.coerceIn(0, tabRowItems.lastIndex)

    TabRow(
        selectedTabIndex = currentTab,
        backgroundColor = dark,
        indicator = { tabPositions ->
            if (tabPositions.isNotEmpty() && currentTab < tabPositions.size) {
                // Draws the indicator under the selected tab, 2dp high and inset 20dp on each
                // side, so it is narrower than the tab.
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[currentTab])
                        .padding(horizontal = 20.dp),
                    height = 2.dp,
                    color = primaryMain
                )
            }
        },
    ) {
        // A tap only reports its index. The highlight follows the pager's currentPage, not the tap
        // itself.
        tabRowItems.forEachIndexed { index, currentTabItem ->
            Tab(
                selected = currentTab == index,
                onClick = { onClick(index) },
                text = {
                    Text(
                        text = currentTabItem.title,
                        color = if (currentTab == index) primaryMain else colorMidDisabled,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.body2
                    )
                },
                selectedContentColor = primaryMain,
                unselectedContentColor = colorMidDisabled
            )
        }
    }
}

@Preview
@Composable
private fun PreviewMyContentScreen() {
    val tabRowItems = listOf(
        TabRowItem(
            title = "Cursos",
            screen = { }
        ),
        TabRowItem(
            title = "Especializaciones",
            screen = { }
        )
    )

    NorlariaTheme {
        Surface {
            // The preview has no pager, so clicks do nothing and the first tab stays selected.
            MyContentTabScreen(
                rememberPagerState { tabRowItems.size },
                tabRowItems,
                onClick = {  }
            )

        }
    }

}
