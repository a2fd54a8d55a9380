/*
 * Builds a CompanyModel from a company response, passing attemptPeriod, attemptPeriodSeg, id, name
 * and qtyAttempts.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.CompanyResponse
import com.norlaria.courses.impl.viewmodel.model.CompanyModel

object CompanyMapper {
    /**
     * Null in gives null out. Arguments are positional, so their order must match CompanyModel's
     * constructor.
     */
    fun transformCompanyResponseToModel(response: CompanyResponse?): CompanyModel? {
        return response?.let {
            CompanyModel(
                it.attemptPeriod, it.attemptPeriodSeg, it.id, it.name, it.qtyAttempts
            )
        }
    }
}
