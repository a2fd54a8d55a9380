/*
 * Implements PointsRepository by calling PointsDataSource.getPointsData on the injected
 * dispatcher. A success is mapped through PointsMapper into Points, and an error's resultError is
 * passed along unchanged.
 */
package com.norlaria.home.impl.data.repository

import com.norlaria.base.data.ResultViewState
import com.norlaria.home.impl.core.model.Points
import com.norlaria.home.impl.data.PointsDataSource
import com.norlaria.home.impl.data.mapper.PointsMapper
import com.norlaria.network.api.result.ResponseResult

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PointsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val apiService: PointsDataSource
) : PointsRepository {

    override suspend fun getPoints(): ResultViewState<Points> {
        // The data source call and the mapping run on ioDispatcher, which is Dispatchers.IO by
        // default, rather than on the caller's dispatcher.
        return withContext(ioDispatcher) {
            when (val result = apiService.getPointsData()) {
                is ResponseResult.Success -> {
                    ResultViewState.Success(PointsMapper.map(result.data))
                }

                is ResponseResult.Error -> {
                    ResultViewState.Error(resultError = result.resultError)
                }

            }
        }
    }


}
