/*
 * Runs the winners data source's lottery listing on Dispatchers.IO and returns its ResponseResult
 * unchanged, with no mapping.
 */
package com.norlaria.awards.impl.data.repository.impl

import com.norlaria.awards.impl.data.networking.datasource.WinnersCloudDataSource
import com.norlaria.awards.impl.data.repository.WinnersRepository
import com.norlaria.awards.impl.data.response.WinnersResponse
import com.norlaria.network.api.result.ResponseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Реализация репозитория
internal class WinnersRepositoryImpl(
    private val dataSource: WinnersCloudDataSource
) : WinnersRepository {

    override suspend fun getAllLotteries(
        limit: Int,
        offset: Int?
    ): ResponseResult<WinnersResponse> {
        // limit and offset pass straight through, so a null offset reaches the data source as
        // null.
        return withContext(Dispatchers.IO) {
            dataSource.getAllLotteries(limit, offset)
        }
    }
}
