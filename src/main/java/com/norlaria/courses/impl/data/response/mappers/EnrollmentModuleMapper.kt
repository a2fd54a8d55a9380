/*
 * Copies the total, completed and progress values of a module-progress response into a model,
 * returning null when no response is given.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.EnrollmentModulesResponse
import com.norlaria.courses.impl.viewmodel.model.EnrollmentModulesModel

object EnrollmentModuleMapper {

    fun transformResponseToModel(moduleResponse: EnrollmentModulesResponse?): EnrollmentModulesModel? {
        return moduleResponse?.let {
            EnrollmentModulesModel(it.total, it.completed, it.progress)
        }
    }
}
