/*
 * The company a profile belongs to.
 */
package com.norlaria.ranking.impl.data.response

import com.google.gson.annotations.SerializedName

data class CompanyResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
)
