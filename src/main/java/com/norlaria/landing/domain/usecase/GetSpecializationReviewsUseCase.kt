/*
 * Fetches one specialization's reviews for a country code, preferring the signed-in user's country
 * and falling back to the country stored locally at onboarding, with at most two repository
 * requests.
 */
package com.norlaria.landing.domain.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.landing.domain.entity.Review
import com.norlaria.landing.domain.repository.LandingRepository
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.session.impl.repository.SessionRepository

class GetSpecializationReviewsUseCase(
    private val landingRepository: LandingRepository,
    private val sessionRepository: SessionRepository,
    private val onboardRepository: OnboardRepository,
) {

    suspend fun execute(id: String): ResultViewState<List<Review>>? {
        // Read first because both the fallback request and the no-user path need its code.
        val myCountry = onboardRepository.getMyCountryLocal()

        sessionRepository.getUser()?.let {
            val code = it.countryAlpha2Code ?: myCountry.code
            val reviews = landingRepository.getSpecializationReviews(id, code)

            // A null result for the user's code triggers a second request with the local code.
            return reviews ?: landingRepository.getSpecializationReviews(id, myCountry.code)
        }

        return landingRepository.getSpecializationReviews(id, myCountry.code)
    }

}
