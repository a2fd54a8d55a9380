/*
 * Declares suspend lottery calls that return ResponseResult instead of the raw response types;
 * getMyPoints yields an Int, not the MyPointsResponse the endpoint returns.
 */
package com.norlaria.awards.impl.data.networking.datasource

import com.norlaria.awards.impl.data.response.B2BLotteryResponse
import com.norlaria.awards.impl.data.response.LotteryResponse
import com.norlaria.awards.impl.data.response.RuleResponse
import com.norlaria.network.api.result.ResponseResult

internal interface LotteryCloudDataSource {
    suspend fun getMyPoints(): ResponseResult<Int>
    suspend fun lotteryCurrent(tier: Int): ResponseResult<LotteryResponse>
    suspend fun lotteryCurrent(): ResponseResult<LotteryResponse>
    suspend fun lotteryB2BCurrent(companyId: Long): ResponseResult<B2BLotteryResponse>
    /**
     * Spelled with a lower-case b, so this is a separately named method, not an overload of
     * lotteryB2BCurrent.
     */
    suspend fun lotteryB2bCurrent(
        companyId: Long, tier: Int
    ): ResponseResult<B2BLotteryResponse>
    suspend fun getRules(): ResponseResult<List<RuleResponse>>
    suspend fun getLastWinners(): ResponseResult<LotteryResponse>
}
