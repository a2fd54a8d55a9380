/*
 * Turns optional search arguments into a filter map and requests specializations from the
 * repository. The result is a view state pairing an Int with the specialization models.
 */
package com.norlaria.courses.impl.viewmodel.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.model.SpecializationModel

import java.util.LinkedHashMap

class GetSpecializationsUseCase(private val coursesRepository: CoursesRepository){

    suspend fun getSpecializations(
        offset: Int,
        limit: Int,
        text: String? = null,
        state: String? = null,
        assigned: Boolean? = null,
        own: Boolean? = null,
        expired: Boolean? = null
    ): ResultViewState<Pair<Int, List<SpecializationModel>>> {
        // Insertion order is kept, so keys are added as name, state, was_assigned, own, expired.
        // Empty strings add no key, and booleans add "true" only when they are true.
        val filters = LinkedHashMap<String, String>()

        text?.let {
            if (it.isNotEmpty()) filters["name"] = it
        }
        state?.let {
            if (it.isNotEmpty()) filters["state"] = it
        }
        assigned?.let {
            if (it == true) filters["was_assigned"] = "true"
        }
        own?.let {
            if (it == true) filters["own"] = "true"
        }
        expired?.let {
            if (it == true) filters["expired"] = "true"
        }

        return coursesRepository.getSpecializations(offset, limit, filters)
    }

}
