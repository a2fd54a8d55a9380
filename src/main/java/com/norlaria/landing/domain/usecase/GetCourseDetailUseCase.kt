/*
 * Fetches a course's detail by slug. The country code is taken from the session user when
 * available, otherwise from the onboarding repository's local country.
 */
package com.norlaria.landing.domain.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.checkout.domain.entity.Course
import com.norlaria.landing.domain.repository.LandingRepository
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.session.impl.repository.SessionRepository

class GetCourseDetailUseCase(
    private val landingRepository: LandingRepository,
    private val sessionRepository: SessionRepository,
    private val onboardRepository: OnboardRepository
) {

    suspend fun execute(slug: String): ResultViewState<Course> {
        val countryModel = onboardRepository.getMyCountryLocal()
        val user = sessionRepository.getUser()
        // The code is the user's countryAlpha2Code, falling back to countryModel.code when that is
        // null. The outer ?: runs only when getUser returns null, because getCourseDetail's result
        // is non-null.
        return user?.let {
            landingRepository.getCourseDetail(
                slug = slug,
                countryCode = it.countryAlpha2Code ?: countryModel.code,
            )
        } ?: landingRepository.getCourseDetail(
            slug = slug,
            countryCode = countryModel.code,
        )
    }
}
