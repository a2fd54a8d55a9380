/*
 * Shows two ranking lists, one for the company and one public, as tabs over a swipeable pager. A
 * single pager state drives both the tab highlight and the visible page, so swiping and tapping
 * stay in step. The company-suffixed parameters feed the first tab and the plain ones feed the
 * second. The lottery, the user flag and the item click handler are shared by both tabs.
 */
package com.norlaria.ranking.impl.ui.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlaria.awards.impl.viewmodel.model.LotteryModel
import com.norlaria.base.ui.colorChipBackground15
import com.norlaria.base.ui.colorMid
import com.norlaria.base.ui.colorMidDisabled
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.base.ui.model.TabRowItem
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.purple15
import com.norlaria.base.ui.white
import com.norlaria.ranking.impl.viewmodel.model.MyPositionAtRanking
import com.norlaria.ranking.impl.viewmodel.model.Ranking

import kotlinx.coroutines.launch

/**
 * Holds no ranking state of its own. Every list, scroll state, loading flag and callback is passed
 * in and handed unchanged to RankingB2bScreen or RankingScreen, so paging and resume logic live
 * with the caller.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EnterpriseRankingScreen(
    listStateCompany: LazyListState,
    listState: LazyListState,
    rankingList: List<Ranking>,
    rankingCompanyList: List<Ranking>,
    lottery: LotteryModel?,
    loadingMoreRanking: Boolean,
    loadingMoreRankingCompany: Boolean,
    myPositionAtRankingCompany: MyPositionAtRanking?,
    myPositionAtRanking: MyPositionAtRanking?,
    hasUser: Boolean,
    loadingB2b: Boolean,
    loadingP2p: Boolean,
    onClickItemRanking: (ranking: Ranking) -> Unit,
    loadMoreRankingCompany: () -> Unit,
    loadMoreRanking: () -> Unit,
    onResumeB2b: () -> Unit,
    onResume: () -> Unit,
) {
    // The page count is fixed at 2 and must match the size of tabItems, because the pager reads
    // tabItems[page] directly. Adding a tab without raising this count leaves the new tab
    // unreachable by swiping.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // Tab clicks run outside any coroutine, and animateScrollToPage is a suspend function. This
    // scope, which is tied to the composition, gives those clicks somewhere to launch it.
    val coroutineScope = rememberCoroutineScope()

    // List order sets the indexes: index 0 is the company ranking and index 1 is the public one.
    // The same index is used for the tab, the indicator position and the pager page.
    val tabItems = listOf(
        TabRowItem(
            title = "Ranking empresa"
        ) {
            // This is the company tab. It receives only the company-specific list, scroll state,
            // loading flags, position and callbacks, along with the shared lottery and user flag.
            RankingB2bScreen(
                listState = listStateCompany,
                listRanking = rankingCompanyList,
                listLottery = lottery,
                loadingMoreRanking = loadingMoreRankingCompany,
                myRanking = myPositionAtRankingCompany,
                hasUser = hasUser,
                loading = loadingB2b,
                onClickItem = onClickItemRanking,
                getMoreData = loadMoreRankingCompany,
                getRanking = onResumeB2b
            )
        },
        TabRowItem(
            title = "Ranking público"
        ) {
            // This is the public tab. It mirrors the company tab but uses the unsuffixed state and
            // the plain onResume callback.
            RankingScreen(
                listState = listState,
                listRanking = rankingList,
                listLottery = lottery,
                loadingMoreRanking = loadingMoreRanking,
                myRanking = myPositionAtRanking,
                hasUser = hasUser,
                loading = loadingP2p,
                onClickItem = onClickItemRanking,
                getMoreData = loadMoreRanking,
                getRanking = onResume
            )
        }
    )

        // The header column takes only the height it needs, and the pager below fills what is left
        // of the white screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(white)
        ) {
            // The gradient header sits behind the tabs. The TabRow background is transparent so
            // this gradient shows through.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                purple15,
                                colorChipBackground15
                            )
                        )
                    )
            ) {
                // The spacers here and below frame the tabs with 8dp. The indicator is offset to
                // tabPositions[currentPage] and inset by 16dp on each side, so it follows the
                // pager rather than a separate selection value.
                Spacer(modifier = Modifier.height(8.dp))
                //Mostra abinhas
                TabRow(
                    selectedTabIndex = pagerState.currentPage,
                    backgroundColor = Color.Transparent,
                    indicator = { tabPositions ->
                        TabRowDefaults.Indicator(
                            modifier = Modifier
                                .clip(RoundedCornerShape(2.dp))
                                .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                                .padding(horizontal = 16.dp),
                            color = primaryMain
                        )
                    },
                    divider = {}
                ) {
                    // Selection and text colour both come from pagerState.currentPage. For
                    // example, a swipe from page 0 to page 1 recolours the second title with
                    // primaryMain without any click. The explicit Text colour takes precedence
                    // over the content colours that Tab provides.
                    tabItems.forEachIndexed { index, item ->
                        Tab(
                            selected = (index == pagerState.currentPage),
                            onClick = {
                                coroutineScope.launch {
                                    // The tab highlight moves once the pager's current page
                                    // changes during this animation, not at the moment of the tap.
                                    pagerState.animateScrollToPage(index)
                                }
                            },
                            modifier = Modifier.height(40.dp),
                            text = {
                                Text(
                                    text = item.title,
                                    color = if (pagerState.currentPage == index) primaryMain else colorMid,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.body2
                                )
                            },
                            selectedContentColor = primaryMain,
                            unselectedContentColor = colorMidDisabled,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
            }

            //Animação de transição entre abinhas
            //Conteudos da tela
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                tabItems[page].screen()
            }
        }
}

/**
 * This is a design-tool preview. showBackground draws a background behind whatever the theme
 * wrapper renders.
 */
@Composable
@Preview(showBackground = true)
private fun EnterpriseRankingPreview() {
    NorlariaTheme {

    }
}
