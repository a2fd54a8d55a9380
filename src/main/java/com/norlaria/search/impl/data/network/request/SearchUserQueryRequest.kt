/*
 * Top-level user search body: only a query object, with no size or collapse fields.
 */
package com.norlaria.search.impl.data.network.request

import com.google.gson.annotations.SerializedName

internal data class SearchUserQueryRequest(@SerializedName("query") val query: SearchUserMultiMatchRequet)
