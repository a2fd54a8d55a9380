/*
 * Gson model of a page of TriviaResponse items with a count; next, previous and results are
 * nullable.
 */
package com.norlaria.trivia.impl.data.response

import com.google.gson.annotations.SerializedName

data class TriviaPaginationResponse (
    @SerializedName("count") val count: Int,
    @SerializedName("next") val next: String?,
    @SerializedName("previous") val previous: String?,
    @SerializedName("results") val results: List<TriviaResponse>?
)
