/*
 * Holds a company's id and name, copied unchanged from a CompanyResponse by the companion mapper.
 */
package com.norlaria.profile.impl.viewmodel.model

import com.norlaria.ranking.impl.data.response.CompanyResponse

data class Company(
    val id: Long,
    val name: String,
){
    companion object {
        fun mapper(response: CompanyResponse) = Company(
            id = response.id,
            name = response.name,
        )
    }
}
