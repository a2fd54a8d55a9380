/*
 * Declares the single suspending call that loads raw points data as a ResponseResult.
 */
package com.norlaria.home.impl.data

import com.norlaria.home.impl.data.raw.PointsResponseRaw
import com.norlaria.network.api.result.ResponseResult

interface PointsDataSource {

    suspend fun getPointsData(): ResponseResult<PointsResponseRaw?>
}
