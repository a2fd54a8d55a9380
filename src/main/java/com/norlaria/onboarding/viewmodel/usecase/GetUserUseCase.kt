/*
 * Exposes the locally stored session user, or null, by delegating straight to
 * SessionRepository.getUser.
 */
package com.norlaria.onboarding.viewmodel.usecase

import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity

class GetUserUseCase(
    private val sessionRepository: SessionRepository
) {
    suspend fun getUserLocal(): UserEntity? = sessionRepository.getUser()
}
