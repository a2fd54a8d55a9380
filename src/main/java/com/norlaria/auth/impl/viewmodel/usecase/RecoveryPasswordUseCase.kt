/*
 * Wraps three repository password-recovery calls and converts each ResponseResult into a
 * ResultViewState. A Success becomes Success(Unit), dropping any payload, and an Error passes its
 * resultError through unchanged.
 */
package com.norlaria.auth.impl.viewmodel.usecase

import com.norlaria.auth.impl.data.repository.AuthRepository
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult

class RecoveryPasswordUseCase(private val authRepository: AuthRepository) {
    suspend fun sendEmailToRecoveryPassword(email: String): ResultViewState<Unit> {
        val emailResult = authRepository.recoveryPasswordSendEmail(email)
        when (emailResult) {
            is ResponseResult.Success -> {
                // The email is stored only after the send succeeds, so a failed request leaves
                // nothing saved.
                authRepository.saveEmail(email)
                return ResultViewState.Success(Unit)
            }

            is ResponseResult.Error ->
                return ResultViewState.Error(emailResult.resultError)
        }
    }

    /**
     * Only checks the token with the repository. Nothing is stored on either outcome.
     */
    suspend fun verifyTokenChangePassword(token: String): ResultViewState<Unit> {
        val tokenResult = authRepository.requestChangePasswordVerify(token)
        when (tokenResult) {
            is ResponseResult.Success ->
                return ResultViewState.Success(Unit)
            is ResponseResult.Error ->
                return ResultViewState.Error(tokenResult.resultError)
        }
    }

    /**
     * Sends the token together with the new password. A failure comes back as the repository's own
     * error, with no retry.
     */
    suspend fun changePassword(token: String, password: String): ResultViewState<Unit> {
        val changePasswordResult = authRepository.changePassword(token, password)
        when (changePasswordResult) {
            is ResponseResult.Success ->
                return ResultViewState.Success(Unit)
            is ResponseResult.Error ->
                return ResultViewState.Error(changePasswordResult.resultError)
        }
    }
}
