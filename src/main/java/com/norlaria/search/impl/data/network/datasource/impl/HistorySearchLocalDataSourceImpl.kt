/*
 * Keeps the search history as one JSON array in preferences under a single key, using Gson.
 * addHistory loads the whole list through getHistory, appends the entry and rewrites the stored
 * string.
 */
package com.norlaria.search.impl.data.network.datasource.impl

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norlaria.persistence.api.PreferencesManager
import com.norlaria.search.impl.data.network.datasource.HistorySearchLocalDataSource
import com.norlaria.search.impl.ui.models.HistoryModel

/**
 * Clase cuyo objetivo es tener la implementacion del historial de busqueda
 */
class HistorySearchLocalDataSourceImpl(private val preferencesManager: PreferencesManager) : HistorySearchLocalDataSource {

    companion object {
        private const val SEARCH_HISTORY_KEYWORDS = "SEARCH_HISTORY_KEYWORDS"
    }

    /**
     * Metodo suspendido para agregar historial de busqueda
     */
    override suspend fun addHistory(historyModel: HistoryModel) {
        val history = getHistory().toMutableList()
        history.add(historyModel)
        preferencesManager.setString(SEARCH_HISTORY_KEYWORDS, Gson().toJson(history))
    }

    /**
     * Metodo suspendido para obtener historial de busqueda
     */
    override suspend fun getHistory(): List<HistoryModel> {
        val history = preferencesManager.getString(SEARCH_HISTORY_KEYWORDS)
        return mutableListOf<HistoryModel>().also {
            // Null or blank stored text gives an empty list without parsing.
            if(!history.isNullOrBlank()){
                // Malformed JSON is swallowed and gives an empty list, which the next addHistory
                // then overwrites.
                try {
                    // The TypeToken keeps the element type that generic erasure would lose, so
                    // Gson builds HistoryModel objects.
                    val listType = object : TypeToken<List<HistoryModel>>() {}.type
                    it.addAll(Gson().fromJson<List<HistoryModel>>(history, listType))
                }catch (exc:Exception){}
            }
        }
    }
}
