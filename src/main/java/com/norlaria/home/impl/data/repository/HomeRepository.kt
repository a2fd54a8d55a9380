/*
 * Declares suspending reads of Home data, the overall ranking and one company's ranking, each
 * wrapped in a ResultViewState success or error.
 */
package com.norlaria.home.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.home.impl.core.model.Home
import com.norlaria.home.impl.data.raw.MyPositionAtRankingResponse

interface HomeRepository {
    suspend fun fetchHomeData(): ResultViewState<Home>
    suspend fun fetchRanking(): ResultViewState<MyPositionAtRankingResponse>

    suspend fun getMyPositionAtRankingCompany(companyId:Long): ResultViewState<MyPositionAtRankingResponse>
}
