/*
 * Fetches a course's reviews by id. The country code comes from the session user when present,
 * otherwise from the onboarding repository's locally held country.
 */
package com.norlaria.landing.domain.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.landing.domain.entity.Review
import com.norlaria.landing.domain.repository.LandingRepository
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.session.impl.repository.SessionRepository

class GetCourseReviewsUseCase(
        private val landingRepository: LandingRepository,
        private val sessionRepository: SessionRepository,
        private val onboardRepository: OnboardRepository
) {

    suspend fun execute(id: String): ResultViewState<List<Review>> {
        val countryModel = onboardRepository.getMyCountryLocal()
        val user = sessionRepository.getUser()
        // If there is a user with a null countryAlpha2Code, or no user at all, both paths send
        // countryModel.code. The ?: branch is reached only when there is no user.
        return user?.let {
            landingRepository.getCourseReviews(
                    id = id,
                    countryCode = it.countryAlpha2Code ?: countryModel.code,
            )
        } ?: landingRepository.getCourseReviews(
                id = id,
                countryCode = countryModel.code,
        )
    }
}
