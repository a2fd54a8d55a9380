/*
 * Builds a teacher view model from its response, turning every null field into an empty string so
 * the model never holds null text.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.TeacherResponse
import com.norlaria.courses.impl.viewmodel.model.TeacherModel

object TeacherMapper {
    fun transformResponseToModel(response: TeacherResponse): TeacherModel {
        return TeacherModel(
            firstName = response.firstName.orEmpty(),
            lastName = response.lastName.orEmpty(),
            thumbnail = response.thumbnail.orEmpty(),
            charge = response.charge.orEmpty(),
            company = response.company.orEmpty(),
            imgBannerMobile = response.imgBannerMobile.orEmpty(),
            bio = response.bio.orEmpty(),
        )
    }
}
