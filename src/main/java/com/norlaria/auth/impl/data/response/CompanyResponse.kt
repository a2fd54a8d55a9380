/*
 * Reads a reply whose company details sit one level down, under a company key.
 */
package com.norlaria.auth.impl.data.response

import com.google.gson.annotations.SerializedName

data class CompanyResponse(
    @SerializedName("company") val company: CompanyInfo?
){
    data class CompanyInfo(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String?
    )
}
