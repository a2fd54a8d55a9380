/*
 * Declares a suspend operation that fetches one page of lotteries, given a limit and an optional
 * offset.
 */
package com.norlaria.awards.impl.data.repository

import com.norlaria.awards.impl.data.response.WinnersResponse
import com.norlaria.network.api.result.ResponseResult

interface WinnersRepository {
    suspend fun getAllLotteries(
        limit: Int,
        offset: Int?
    ): ResponseResult<WinnersResponse>
}
