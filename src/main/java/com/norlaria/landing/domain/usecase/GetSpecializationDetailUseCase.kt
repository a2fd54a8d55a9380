/*
 * Fetches a specialization's detail by slug, using the same country choice as the course lookups:
 * the session user's code first, then the locally held onboarding country.
 */
package com.norlaria.landing.domain.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.checkout.domain.entity.Specialization
import com.norlaria.landing.domain.repository.LandingRepository
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.session.impl.repository.SessionRepository

class GetSpecializationDetailUseCase(
    private val landingRepository: LandingRepository,
    private val sessionRepository: SessionRepository,
    private val onboardRepository: OnboardRepository
) {

    suspend fun execute(slug: String): ResultViewState<Specialization> {
        val countryModel = onboardRepository.getMyCountryLocal()
        val user = sessionRepository.getUser()
        // countryModel is read before the user check, so it is fetched even when the user's
        // countryAlpha2Code is used. The ?: fires only for a null user, since the repository
        // result is non-null.
        return user?.let {
            landingRepository.getSpecializationDetail(
                slug = slug,
                countryCode = it.countryAlpha2Code ?: countryModel.code,
            )
        } ?: landingRepository.getSpecializationDetail(
            slug = slug,
            countryCode = countryModel.code,
        )
    }
}
