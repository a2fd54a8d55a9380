/*
 * Gson body for a video search: the text goes out as query, with type defaulting to phrase_prefix
 * and two default description and username fields.
 */
package com.norlaria.search.impl.data.network.request

import com.google.gson.annotations.SerializedName

internal data class SearchVideoRequest(@SerializedName("query") val text: String,
                                       @SerializedName("type") val type: String = "phrase_prefix",
                                       @SerializedName("fields") val fields: List<String> = listOf("fields.description",
                                           "fields.username"))
