/*
 * Hands a search query straight to SearchRepository and returns its ResultViewState of course
 * groups unchanged, with no filtering or mapping.
 */
package com.norlaria.search.impl.ui.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.search.impl.data.repository.SearchRepository
import com.norlaria.search.impl.ui.models.CourseGroupModel

class SearchCoursesUseCase(
    private val searchRepository: SearchRepository
) {

    suspend fun searchCourses(query: String): ResultViewState<List<CourseGroupModel>> {
        return searchRepository.searchCourses(query)
    }
}
