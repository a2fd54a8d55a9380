/*
 * Runs the sign-in flows and keeps the session store in step with the server. Each suspend method
 * calls AuthRepository and, only on success, writes the results into SessionRepository before
 * returning a ResultViewState. On error nothing is stored and the error is passed through. login
 * and loginFB both store the token, user, role and tier, and updateUser refreshes the stored user.
 */
package com.norlaria.auth.impl.viewmodel.usecase

import com.norlaria.auth.impl.data.mappers.UserMapper
import com.norlaria.auth.impl.data.repository.AuthRepository
import com.norlaria.auth.impl.data.response.AuthResponse
import com.norlaria.auth.impl.data.response.DeviceResponse
import com.norlaria.auth.impl.viewmodel.stateUi.EmailPasswordValidatorState
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.utils.isValidEmail
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity

class LoginUseCase(
    private val authRepository: AuthRepository,
    private val sessionRepository: SessionRepository
) {

    /**
     * Returns an empty string instead of null when no email is stored, so callers can prefill a
     * field without a null check.
     */
    suspend fun getEmail(): String {
        val email = authRepository.getEmail()
        return email ?: ""
    }

    fun validatorFormat(email: String, password: String): EmailPasswordValidatorState {

        val state = EmailPasswordValidatorState()

        // Only the email flag is set here; every other field of the state keeps its default.
        state.emailCorrect = email.isValidEmail()

        return state
    }

    suspend fun login(email: String, password: String): ResultViewState<Unit> {
        when (val result = authRepository.login(email, password)) {
            is ResponseResult.Error -> {
                return ResultViewState.Error(result.resultError)
            }

            is ResponseResult.Success -> {
                // The token is saved first, then the user, role and tier; a null role is stored as
                // an empty string.
                sessionRepository.saveTokenAuth(result.data.accessToken.orEmpty())
                sessionRepository.saveUser(UserMapper.mappingResponseToEntity(result.data.user))

                val role = result.data.user.role ?: ""

                sessionRepository.saveRole(role = role)
                sessionRepository.saveTier(result.data.tier)
            }
        }
        return ResultViewState.Success(Unit)
    }

    suspend fun updateUser(): ResultViewState<UserEntity> {
        // Slugs and ids come from separate reads of the preferred categories and are sent as two
        // parallel lists.
        val categoriesString = sessionRepository.getPrefCategories().map { it.slug }
        val categoriesId = sessionRepository.getPrefCategories().map { it.id }
        when (val result = authRepository.updateUser(categoriesString, categoriesId)) {
            is ResponseResult.Error -> {
                return ResultViewState.Error(result.resultError)
            }

            is ResponseResult.Success -> {
                val entity = UserMapper.mappingResponseToEntity(result.data)
                sessionRepository.saveUser(entity)
                // The mapped user is saved first, then a freshly mapped entity from the same
                // response is returned.
                return ResultViewState.Success(UserMapper.mappingResponseToEntity((result.data)))
            }
        }
    }

    /**
     * Unlike login, this returns the whole auth response after storing the session data. A result
     * that is neither Success nor Error becomes an Error with ResultError.None.
     */
    suspend fun loginFB(accessToken: String): ResultViewState<AuthResponse> {
        when (val result = authRepository.loginFB(accessToken)) {
            is ResultViewState.Success -> {
                sessionRepository.saveTokenAuth(result.data.accessToken.orEmpty())
                sessionRepository.saveUser(UserMapper.mappingResponseToEntity(result.data.user))
                val role = result.data.user.role ?: ""
                sessionRepository.saveRole(role = role)

                sessionRepository.saveTier(result.data.tier)
                return ResultViewState.Success(result.data)
            }

            is ResultViewState.Error -> {
                return ResultViewState.Error(result.resultError)
            }

            else -> {
                return ResultViewState.Error(ResultError.None)
            }
        }
    }

    suspend fun registerDevice(
        registrationId: String,
        deviceId: String,
        type: String
    ): ResultViewState<DeviceResponse> {
        return when (val result = authRepository.registerDevice(registrationId, deviceId, type)) {
            is ResponseResult.Error -> ResultViewState.Error(result.resultError)
            is ResponseResult.Success -> {
                // The push token is marked as saved only after the server accepts the
                // registration.
                sessionRepository.FCMTokenSaved(true)
                ResultViewState.Success(result.data)
            }
        }
    }
}
