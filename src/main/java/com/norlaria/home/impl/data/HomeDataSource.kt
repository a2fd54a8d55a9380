/*
 * Declares the suspending remote calls for home data and rankings, each returning a ResponseResult
 * around a nullable raw body, so callers handle success and error alike.
 */
package com.norlaria.home.impl.data

import com.norlaria.home.impl.data.raw.HomeResponseRaw
import com.norlaria.home.impl.data.raw.MyPositionAtRankingResponse
import com.norlaria.network.api.result.ResponseResult

interface HomeDataSource {

    suspend fun fetchHomeData(): ResponseResult<HomeResponseRaw?>
    suspend fun fetchRanking(): ResponseResult<MyPositionAtRankingResponse?>
    suspend fun getRankingByCompany(companyId: Long): ResponseResult<MyPositionAtRankingResponse?>
}
