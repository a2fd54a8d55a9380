/*
 * Builds an EnrollmentModel from an enrollment response, mapping the state through StateMapper and
 * module progress through EnrollmentModuleMapper. The certificate is reduced to its viewer value,
 * or null when there is no certificate. The expiration type is derived by parsing expireDate with
 * formatToDate and classifying the result with EnrollmentExpirationType.getTypeByDateExpired.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.base.ui.utils.formatToDate
import com.norlaria.courses.impl.data.response.EnrollmentResponseContent
import com.norlaria.courses.impl.viewmodel.model.EnrollmentExpirationType
import com.norlaria.courses.impl.viewmodel.model.EnrollmentModel

object EnrollmentMapper {

    fun transformResponseToModel(response: EnrollmentResponseContent): EnrollmentModel {
        return EnrollmentModel(
            id = response.id,
            state = StateMapper.transformResponseToModel(response.state),
            expireDate = response.expireDate,
            modules = EnrollmentModuleMapper.transformResponseToModel(response.modules),
            certificate = response.certificate?.viewer,
            expirationType = EnrollmentExpirationType.getTypeByDateExpired(response.expireDate.formatToDate()),
        )
    }
}
