/*
 * Gson model that links an id to an optional company.
 */
package com.norlaria.ranking.impl.data.response

import com.google.gson.annotations.SerializedName

data class CompaniesResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("company") val company: CompanyResponse?,
)
