/*
 * Wraps a local history data source behind the repository interface. getHistory moves the read
 * onto the injected dispatcher, which defaults to Dispatchers.IO. addHistory calls the source
 * directly in the caller's context.
 */
package com.norlaria.search.impl.data.repository.impl

import com.norlaria.search.impl.data.network.datasource.HistorySearchLocalDataSource
import com.norlaria.search.impl.data.repository.HistorySearchRepository
import com.norlaria.search.impl.ui.models.HistoryModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistorySearchRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val historySearchLocalDataSource: HistorySearchLocalDataSource
) : HistorySearchRepository {

    /**
     * The list comes back exactly as the data source returns it, with no filtering or ordering
     * applied here.
     */
    override suspend fun getHistory(): List<HistoryModel> = withContext(ioDispatcher) {

        return@withContext historySearchLocalDataSource.getHistory()
    }

    override suspend fun addHistory(historyModel: HistoryModel) {

        historySearchLocalDataSource.addHistory(historyModel)
    }
}
