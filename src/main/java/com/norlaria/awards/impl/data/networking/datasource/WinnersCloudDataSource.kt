/*
 * Exposes the paged lottery list as a ResponseResult, with limit and nullable offset mirroring
 * WinnersApi.getAllLotteries.
 */
package com.norlaria.awards.impl.data.networking.datasource

import com.norlaria.awards.impl.data.response.WinnersResponse
import com.norlaria.network.api.result.ResponseResult

internal interface WinnersCloudDataSource {
    suspend fun getAllLotteries(
        limit: Int, offset: Int?
    ): ResponseResult<WinnersResponse>
}
