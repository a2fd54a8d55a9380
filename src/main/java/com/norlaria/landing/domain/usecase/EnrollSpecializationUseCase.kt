/*
 * Enrolls in a specialization by passing its id straight to LandingRepository.enrollSpecialization
 * and returning that result unchanged.
 */
package com.norlaria.landing.domain.usecase

import com.norlaria.base.data.ResultViewState
import com.norlaria.landing.domain.repository.LandingRepository

class EnrollSpecializationUseCase(
        private val landingRepository: LandingRepository
) {

    suspend fun execute(specializationId: String): ResultViewState<Boolean> {
        return landingRepository.enrollSpecialization(specializationId)
    }
}
