/*
 * Builds a filter map from optional search arguments and asks the repository for a page of
 * courses. The result is a view state holding an Int paired with the course items.
 */
package com.norlaria.courses.impl.viewmodel.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.repository.CoursesRepository
import com.norlaria.courses.impl.viewmodel.model.MyCourseItem

import java.util.LinkedHashMap

class GetCoursesUseCase(private val coursesRepository: CoursesRepository) {


    suspend fun getCourses(
        offset: Int,
        limit: Int,
        text: String? = null,
        state: String? = null,
        assigned: Boolean? = null,
        own: Boolean? = null,
        expired: Boolean? = null
    ): ResultViewState<Pair<Int, List<MyCourseItem>>> {
        // LinkedHashMap keeps insertion order, so the filters always reach the repository in this
        // order: name, state, was_assigned, own, expired.
        val filters = LinkedHashMap<String, String>()

        // Empty strings are treated like null and add no filter.
        text?.let {
            if (it.isNotEmpty()) filters["name"] = it
        }
        state?.let {
            if (it.isNotEmpty()) filters["state"] = it
        }
        // Boolean filters add a key only when true. False and null both leave the key out, so
        // "false" is never sent.
        assigned?.let {
            if (it == true) filters["was_assigned"] = "true"
        }
        own?.let {
            if (it == true) filters["own"] = "true"
        }
        expired?.let {
            if (it == true) filters["expired"] = "true"
        }

        return coursesRepository.getCourses(offset, limit, filters)
    }

}
