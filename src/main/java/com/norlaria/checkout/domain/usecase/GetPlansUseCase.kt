/*
 * Resolves a country code, then asks the checkout repository for either the plan list or the
 * current plan. The locally stored onboarding country is always loaded first. A signed-in user's
 * countryAlpha2Code wins when it is non-null.
 */
package com.norlaria.checkout.domain.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.checkout.domain.entity.Plan
import com.norlaria.checkout.domain.repository.CheckoutRepository
import com.norlaria.onboarding.data.repository.OnboardRepository
import com.norlaria.session.impl.repository.SessionRepository

class GetPlansUseCase(
    private val checkoutRepository: CheckoutRepository,
    private val sessionRepository: SessionRepository,
    private val onboardRepository: OnboardRepository
) {
    suspend fun getPlans(): ResultViewState<List<Plan>> {
        val model = onboardRepository.getMyCountryLocal()
        // The let block returns directly, so the run branch is reached only when there is no user.
        // Example: code "PE" queries "PE"; a null code falls back to model.code.
        sessionRepository.getUser()?.let {
            return checkoutRepository.getPlans(it.countryAlpha2Code ?: model.code)
        } ?: kotlin.run {
            return checkoutRepository.getPlans(model.code)
        }
    }

    suspend fun getCurrentPlan(): ResultViewState<Plan> {
        val model = onboardRepository.getMyCountryLocal()
        sessionRepository.getUser()?.let {

            return checkoutRepository.getCurrentPlan(it.countryAlpha2Code ?: model.code)
        } ?: kotlin.run {
            return checkoutRepository.getCurrentPlan(model.code)
        }
    }
}
