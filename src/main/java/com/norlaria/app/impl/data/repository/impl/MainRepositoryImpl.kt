/*
 * Passes the unsubscribe request straight to MainCloudDataSource and returns its ResponseResult
 * unchanged.
 */
package com.norlaria.app.impl.data.repository.impl

import com.norlaria.app.impl.data.network.datasource.MainCloudDataSource
import com.norlaria.app.impl.data.repository.MainRepository
import com.norlaria.network.api.result.ResponseResult
import kotlinx.coroutines.Dispatchers

class MainRepositoryImpl(
    private val mainCloudDataSource: MainCloudDataSource
) : MainRepository {

    override suspend fun unsubscribePremium(): ResponseResult<Unit> {
        Dispatchers.IO
        // Exceptions other than ResultException are not caught here or in the data source, so they
        // reach the caller.
        return mainCloudDataSource.unsubscribePremium()
    }
}
