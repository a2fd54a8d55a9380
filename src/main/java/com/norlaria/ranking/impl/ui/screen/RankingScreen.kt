/*
 * The public points ranking: the current lottery's rewards in a row, the ranked users in a lazy
 * list (the signed-in user's own row highlighted), and the user's position pinned at the bottom.
 * The first load is asked for once through getRanking; reaching the end of the list asks for the
 * next page through getMoreData.
 */
package com.norlaria.ranking.impl.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.awards.impl.viewmodel.model.LotteryModel
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.darker
import com.norlaria.base.ui.white
import com.norlaria.ranking.impl.ui.components.NorlariaItemMyRanking
import com.norlaria.ranking.impl.ui.components.NorlariaItemRanking
import com.norlaria.ranking.impl.ui.components.NorlariaMyRanking
import com.norlaria.ranking.impl.ui.components.NorlariaRewardRanking
import com.norlaria.ranking.impl.viewmodel.model.MyPositionAtRanking
import com.norlaria.ranking.impl.viewmodel.model.Ranking

@Composable
fun RankingScreen(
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
        title = "Ranking",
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

/**
 * Shared body of the public and company ranking screens; only the title differs.
 */
@Composable
internal fun RankingContent(
    title: String,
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
    LaunchedEffect(Unit) { getRanking() }

    // True once the last visible row is the last one loaded. A layout that doesn't hold the rows
    // yet (a page has just arrived) says nothing about the end.
    val rows by rememberUpdatedState(listRanking)
    val atEnd by remember {
        derivedStateOf {
            val info = listState.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            rows.isNotEmpty() && info.totalItemsCount >= rows.size && last >= info.totalItemsCount - 1
        }
    }
    LaunchedEffect(atEnd) { if (atEnd) getMoreData() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(16.dp),
            color = darker,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
        // Above the list rather than its first item: the list keeps its first visible row in place,
        // so a row that arrives above it (the lottery loads after the ranking) would stay hidden.
        val rewards = listLottery?.rewards.orEmpty()
        if (rewards.isNotEmpty()) {
            LazyRow(
                modifier = Modifier.padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(rewards) { NorlariaRewardRanking(productAward = it) }
            }
        }
        LazyColumn(
            state = listState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            itemsIndexed(listRanking, key = { _, item -> item.id }) { index, item ->
                if (hasUser && item.user?.id != null && item.user.id == myRanking?.user?.id) {
                    NorlariaItemMyRanking(item, index + 1) { onClickItem(item) }
                } else {
                    NorlariaItemRanking(item, index + 1) { onClickItem(item) }
                }
            }
            if (loadingMoreRanking) {
                item { Box(Modifier.fillMaxWidth().padding(8.dp)) { NorlariaLoader(24.dp) } }
            }
        }
        if (hasUser && myRanking != null) {
            NorlariaMyRanking(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                ranking = myRanking
            )
        }
    }
    if (loading && listRanking.isEmpty()) {
        NorlariaLoader()
    }
}
