/*
 * Holds the user search text, sent by default as a phrase_prefix match over fields.name and
 * fields.username. Unlike the course search, it does not search tags or teacher names.
 */
package com.norlaria.search.impl.data.network.request

import com.google.gson.annotations.SerializedName

internal data class SearchUserRequest(@SerializedName("query") val text: String,
                                      @SerializedName("type") val type: String = "phrase_prefix",
                                      @SerializedName("fields") val fields: List<String> = listOf("fields.name",
                                          "fields.username"))
