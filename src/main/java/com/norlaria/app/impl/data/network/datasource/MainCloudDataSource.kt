/*
 * Contract for the remote premium-unsubscribe call, which reports its outcome as a ResponseResult
 * with no payload.
 */
package com.norlaria.app.impl.data.network.datasource

import com.norlaria.network.api.result.ResponseResult

interface MainCloudDataSource {

    suspend fun unsubscribePremium(): ResponseResult<Unit>
}
