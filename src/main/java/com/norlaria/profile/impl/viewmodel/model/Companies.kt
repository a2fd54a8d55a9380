/*
 * Pairs an id with an optional Company built from a CompaniesResponse; a null company in the
 * response stays null.
 */
package com.norlaria.profile.impl.viewmodel.model

import com.norlaria.profile.impl.data.entities.responses.CompaniesResponse

data class Companies(
    val id: Long,
    val company: Company?,
){
    companion object {
        fun mapper(response: CompaniesResponse) = Companies(
            id = response.id,
            company = response.company?.let { Company.mapper(it) }
        )
    }
}
