/*
 * Declares suspending operations to read and append stored search history entries.
 */
package com.norlaria.search.impl.data.repository

import com.norlaria.search.impl.ui.models.HistoryModel

interface HistorySearchRepository {

    suspend fun getHistory(): List<HistoryModel>

    suspend fun addHistory(historyModel: HistoryModel)
}
