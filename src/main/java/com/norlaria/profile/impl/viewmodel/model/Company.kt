/*
 * Holds a company's id and name, copied unchanged from a CompanyResponse by the companion mapper.
 */
package com.norlaria.profile.impl.viewmodel.model

import com.norlaria.profile.impl.data.entities.responses.CompanyResponse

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
