/*
 * Wraps a user search request under the multi_match key when Gson serializes it.
 */
package com.norlaria.search.impl.data.network.request

import com.google.gson.annotations.SerializedName

internal data class SearchUserMultiMatchRequet(@SerializedName("multi_match") val multiMatch: SearchUserRequest)
