/*
 * Table payload: headers name the columns, and each data row holds untyped values read by
 * column name.
 */
package com.norlaria.ranking.impl.data.response

import com.google.gson.annotations.SerializedName

data class RankingB2BResponse(
    @SerializedName("headers") val headers: List<String>,
    @SerializedName("data") val data: List<List<Any>>,
) {
    /**
     * The value of the named column in a row, or null when the headers lack that column.
     */
    fun value(row: List<Any>, column: String): Any? = row.getOrNull(headers.indexOf(column))
}
