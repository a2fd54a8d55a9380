/*
 * Declares the ranking data contract, each result returned as a ResultViewState success or error:
 * the general ranking or one company's ranking, loaded page by page, plus the caller's own
 * position and a profile.
 */
package com.norlaria.ranking.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.ranking.impl.viewmodel.model.MyPositionAtRanking
import com.norlaria.ranking.impl.viewmodel.model.Profile
import com.norlaria.ranking.impl.viewmodel.model.RankingPagination

interface RankingRepository {

    suspend fun getRanking(): ResultViewState<RankingPagination>

    suspend fun getRankingMore(offset: Int?): ResultViewState<RankingPagination>

    suspend fun getRankingCompany(companyId: Long): ResultViewState<RankingPagination>

    /**
     * Company variant of getRankingMore, where companyId picks the same ranking that
     * getRankingCompany loads.
     */
    suspend fun getRankingMoreCompany(companyId: Long, offset: Int?): ResultViewState<RankingPagination>

    suspend fun getMyPositionAtRanking(): ResultViewState<MyPositionAtRanking>

    suspend fun getMyPositionAtRankingCompany(companyId: Long): ResultViewState<MyPositionAtRanking>

    suspend fun getProfile(countryCode: String): ResultViewState<Profile>
}
