/*
 * Table payload: headers name the columns, and each data row holds untyped values read by
 * position.
 */
package com.norlaria.ranking.impl.data.response

import com.google.gson.annotations.SerializedName

data class RankingB2BResponse(
    @SerializedName("headers") val headers: List<String>,
    @SerializedName("data") val data: List<List<Any>>,
)
