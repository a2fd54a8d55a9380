/*
 * Forwards category search requests to SearchRepository with limit, offset and slug unchanged;
 * only the specializations lookup adds logic, choosing a country code from the session user or the
 * locally stored onboarding country.
 */
package com.norlaria.courses.impl.viewmodel.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.courses.impl.data.repository.SearchRepository
import com.norlaria.courses.impl.viewmodel.model.search.PaginationCategorySmallModel
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.session.impl.repository.SessionRepository

class SerchCategoriesDetailUseCase(
    private val searchRepository: SearchRepository,
    private val sessionRepository: SessionRepository,
    private val onboardRepository: OnboardRepository,
) {
    /**
     * Returns the repository's result unchanged.
     */
    suspend fun getCoursesByCategory(limit:Int, offset:Int, categorySlug:String): ResultViewState<PaginationCategorySmallModel>{
        return searchRepository.getCoursesByCategory(limit,offset,categorySlug)
    }
    // Uses the user's country when logged in, falling back to the local country if there is no user or no result
    suspend fun getSpecializationsByCategory(limit:Int, offset:Int, categorySlug:String): ResultViewState<PaginationCategorySmallModel>?{
        val countryLocal = onboardRepository.getMyCountryLocal()
        // A user with no countryAlpha2Code gets the local code, and a null result from the user
        // query triggers a second query with the local code, so one call can make two requests.
        return sessionRepository.getUser()?.let { it -> searchRepository.getSpecializationsByCategory(  limit,offset,categorySlug, it.countryAlpha2Code ?: countryLocal.code)
        } ?: searchRepository.getSpecializationsByCategory(  limit,offset,categorySlug, countryLocal.code)
    }

    /**
     * Only an offset is passed; page size is left to the repository.
     */
    suspend fun getFreeCourses( offset:Int): ResultViewState<PaginationCategorySmallModel>{
        return searchRepository.getFreeCourses(offset)
    }
}
