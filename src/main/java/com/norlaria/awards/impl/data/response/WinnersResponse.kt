/*
 * One page of past lotteries, with count and the next/previous page links.
 */
package com.norlaria.awards.impl.data.response

import com.google.gson.annotations.SerializedName

data class WinnersResponse(
    @SerializedName(value = "count")
    val count: Int,

    @SerializedName(value = "next")
    val next: String?,

    @SerializedName(value = "previous")
    val previous: String?,

    @SerializedName(value = "results")
    val results: List<NewWinnerResponse>?
)
