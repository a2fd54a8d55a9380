/*
 * Ends the session by removing the stored user, then the auth token, then the role.
 */
package com.norlaria.auth.impl.viewmodel.usecase

import com.norlaria.session.impl.repository.SessionRepository

class LogoutUseCase(
    private val sessionRepository: SessionRepository
) {

    fun logout() {
        sessionRepository.deleteUser()
        sessionRepository.revokeTokenAuth()
        sessionRepository.deleteRole()
    }
}
