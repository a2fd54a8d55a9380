/*
 * Gson-mapped company entry pairing an id with a nullable nested company object.
 */
package com.norlaria.profile.impl.data.entities.responses

import com.google.gson.annotations.SerializedName
import com.norlaria.ranking.impl.data.response.CompanyResponse

data class CompaniesResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("company")
    val company: CompanyResponse?,
)
