/*
 * One page of the public points ranking, with count and the next/previous page links.
 */
package com.norlaria.ranking.impl.data.response

import com.google.gson.annotations.SerializedName

data class RankingPaginationResponse(
    @SerializedName("count") val count: Int,
    @SerializedName("next") val next: String?,
    @SerializedName("previous") val previous: String?,
    @SerializedName("results") val results: List<RankingResponse>?,
)
