/*
 * Implements HomeRepository by calling HomeRemoteDataSource on the injected dispatcher and turning
 * each ResponseResult into a ResultViewState. Only the home data goes through HomeMapper, while
 * both ranking calls pass the response through unchanged. The class keeps no state, so its methods
 * can be called in any order.
 */
package com.norlaria.home.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.home.impl.core.model.Home
import com.norlaria.home.impl.data.HomeRemoteDataSource
import com.norlaria.home.impl.data.mapper.HomeMapper
import com.norlaria.home.impl.data.raw.MyPositionAtRankingResponse
import com.norlaria.network.api.result.ResponseResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val homeRemoteDataSource: HomeRemoteDataSource
) : HomeRepository {

    override suspend fun fetchHomeData(): ResultViewState<Home> {
        // withContext runs the remote call and the mapping on ioDispatcher, which is
        // Dispatchers.IO unless another is injected, and then hands the result back to the caller.
        return withContext(ioDispatcher) {
            // This when is an expression, so it must cover every ResponseResult subtype; a new
            // subtype would stop it compiling.
            when (val result = homeRemoteDataSource.fetchHomeData()) {
                is ResponseResult.Success -> ResultViewState.Success(
                    data = HomeMapper.mapToDomain(result.data)
                )

                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }
    }


    override suspend fun fetchRanking(): ResultViewState<MyPositionAtRankingResponse> {

        return withContext(ioDispatcher) {
            // The ranking response is returned unmapped, so callers receive the raw response type.
            when (val result = homeRemoteDataSource.fetchRanking()) {
                is ResponseResult.Success -> ResultViewState.Success(
                    data = result.data!!
                )

                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }

    }

    override suspend fun getMyPositionAtRankingCompany(companyId:Long): ResultViewState<MyPositionAtRankingResponse> {
        return withContext(ioDispatcher) {
            when (val result = homeRemoteDataSource.getRankingByCompany(companyId)) {
                is ResponseResult.Success -> ResultViewState.Success(data = result.data!!)
                is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            }
        }
    }
}
