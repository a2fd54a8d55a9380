/*
 * Serves the ranking repository by forwarding each call to RankingCloudDataSource on an injected
 * dispatcher and turning its ResponseResult into a ResultViewState. Every method follows one path:
 * switch to ioDispatcher, call the matching data-source method, then either pass the resultError
 * through unchanged or map the success data into a view model type. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.norlaria.ranking.impl.data.repository.impl

import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.ranking.impl.data.network.datasource.RankingCloudDataSource
import com.norlaria.ranking.impl.data.repository.RankingRepository
import com.norlaria.ranking.impl.viewmodel.model.MyPositionAtRanking
import com.norlaria.ranking.impl.viewmodel.model.Profile
import com.norlaria.ranking.impl.viewmodel.model.RankingPagination
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ioDispatcher defaults to Dispatchers.IO, and every method wraps its whole body in
 * withContext(ioDispatcher), so passing another dispatcher moves both the network call and the
 * mapping onto it.
 */
class RankingRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val rankingCloudDataSource: RankingCloudDataSource
) : RankingRepository {

    /**
     * Suspends the caller until the data source answers and the mapping finishes, then hands the
     * result back on the caller's own context. An Error keeps the original resultError, so callers
     * see the network failure as it came.
     */
    override suspend fun getRanking(): ResultViewState<RankingPagination> = withContext(ioDispatcher) {
        when (val taskResult = rankingCloudDataSource.getRanking()) {
            is ResponseResult.Error -> ResultViewState.Error(taskResult.resultError)
            is ResponseResult.Success -> ResultViewState.Success(RankingPagination.mapper(taskResult.data))
        }
    }

    /**
     * offset is forwarded as given, null included, and is passed by name so it binds to the offset
     * parameter rather than the data source's first one.
     */
    override suspend fun getRankingMore(offset: Int?): ResultViewState<RankingPagination> = withContext(ioDispatcher) {
        // The data source's leading parameter keeps its default value
        when (val taskResult = rankingCloudDataSource.getRankingMore(offset = offset)) {
            is ResponseResult.Error -> ResultViewState.Error(taskResult.resultError)
            is ResponseResult.Success -> ResultViewState.Success(RankingPagination.mapper(taskResult.data))
        }
    }

    override suspend fun getMyPositionAtRanking(): ResultViewState<MyPositionAtRanking> = withContext(ioDispatcher) {
        when (val taskResult = rankingCloudDataSource.getMyPositionAtRanking()) {
            is ResponseResult.Error -> ResultViewState.Error(taskResult.resultError)
            is ResponseResult.Success -> ResultViewState.Success(MyPositionAtRanking.mapper(taskResult.data))
        }
    }

    /**
     * countryCode goes to the data source unchanged, and no check is made here for an empty value.
     */
    override suspend fun getProfile(countryCode: String): ResultViewState<Profile> = withContext(ioDispatcher) {
        when (val taskResult = rankingCloudDataSource.getProfile(countryCode)) {
            is ResponseResult.Error -> ResultViewState.Error(taskResult.resultError)
            is ResponseResult.Success -> ResultViewState.Success(Profile.mapper(taskResult.data))
        }
    }

    override suspend fun getRankingCompany(companyId: Long): ResultViewState<RankingPagination> = withContext(ioDispatcher) {
        when (val taskResult = rankingCloudDataSource.getRankingCompany(companyId)) {
            is ResponseResult.Error -> ResultViewState.Error(taskResult.resultError)
            is ResponseResult.Success -> ResultViewState.Success(RankingPagination.mapper(taskResult.data))
        }
    }

    override suspend fun getRankingMoreCompany(
        companyId: Long,
        offset: Int?
    ): ResultViewState<RankingPagination> = withContext(ioDispatcher) {
        when (val taskResult = rankingCloudDataSource.getRankingMoreCompany(companyId, offset)) {
            is ResponseResult.Error -> ResultViewState.Error(taskResult.resultError)
            is ResponseResult.Success -> ResultViewState.Success(RankingPagination.mapper(taskResult.data))
        }
    }

    override suspend fun getMyPositionAtRankingCompany(
        companyId: Long
    ): ResultViewState<MyPositionAtRanking> = withContext(ioDispatcher) {
        // Success data goes through MyPositionAtRanking.fromResponse here, while
        // getMyPositionAtRanking uses MyPositionAtRanking.mapper, so changing one conversion
        // leaves the other untouched.
        when (val taskResult = rankingCloudDataSource.getMyPositionAtRankingCompany(companyId)) {
            is ResponseResult.Error -> ResultViewState.Error(taskResult.resultError)
            is ResponseResult.Success -> ResultViewState.Success(MyPositionAtRanking.fromResponse(taskResult.data))
        }
    }
}
