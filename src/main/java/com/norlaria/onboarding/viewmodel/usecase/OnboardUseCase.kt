/*
 * Forwards whether the onboarding was seen to OnboardRepository, with no logic of its own.
 */
package com.norlaria.onboarding.viewmodel.usecase

import com.norlaria.onboarding.data.repository.OnboardRepository

class OnboardUseCase (
    private val onboardRepository: OnboardRepository
) {
    fun setOnboardLooked(wasLooked: Boolean) {
        onboardRepository.setOnboardLooked(wasLooked)
    }
}
