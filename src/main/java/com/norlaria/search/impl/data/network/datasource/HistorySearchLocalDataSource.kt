/*
 * Contract for keeping search history locally: one call stores an entry, the other returns all
 * stored entries.
 */
package com.norlaria.search.impl.data.network.datasource

import com.norlaria.search.impl.ui.models.HistoryModel

/**
 * Interfaz que define los metodos de acceso a datos locales del historial de busqueda
 */
interface HistorySearchLocalDataSource {
    suspend fun addHistory(historyModel: HistoryModel)
    suspend fun getHistory(): List<HistoryModel>
}
