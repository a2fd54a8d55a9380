/*
 * The company ranking: the same layout as the public ranking, fed with the company's list, medals
 * and the user's position in the company.
 */
package com.norlaria.ranking.impl.ui.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.norlaria.awards.impl.viewmodel.model.LotteryModel
import com.norlaria.ranking.impl.viewmodel.model.MyPositionAtRanking
import com.norlaria.ranking.impl.viewmodel.model.Ranking

@Composable
fun RankingB2bScreen(
    listState: LazyListState,
    listRanking: List<Ranking>,
    listLottery: LotteryModel?,
    loadingMoreRanking: Boolean,
    myRanking: MyPositionAtRanking?,
    hasUser: Boolean,
    onClickItem: (Ranking) -> Unit,
    getMoreData: () -> Unit,
    loading: Boolean,
    getRanking: () -> Unit,
) {
    RankingContent(
        title = "Ranking de tu empresa",
        listState = listState,
        listRanking = listRanking,
        listLottery = listLottery,
        loadingMoreRanking = loadingMoreRanking,
        myRanking = myRanking,
        hasUser = hasUser,
        onClickItem = onClickItem,
        getMoreData = getMoreData,
        loading = loading,
        getRanking = getRanking,
    )
}
