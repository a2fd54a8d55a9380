/*
 * Repository contract that exposes premium unsubscription to callers above the data layer as a
 * ResponseResult.
 */
package com.norlaria.app.impl.data.repository

import com.norlaria.network.api.result.ResponseResult

interface MainRepository {

    suspend fun unsubscribePremium(): ResponseResult<Unit>
}
