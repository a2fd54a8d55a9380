package com.norlaria.search.impl.ui.models

/**
 * One saved search text; the history list is stored as JSON of these.
 */
data class HistoryModel(
    val text: String
)
