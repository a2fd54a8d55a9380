/*
 * Top-level video search body: only a query object, with no size or collapse fields.
 */
package com.norlaria.search.impl.data.network.request

import com.google.gson.annotations.SerializedName

internal data class SearchVideoQueryRequest(@SerializedName("query") val query: SearchVideoMultiMatchRequet)
