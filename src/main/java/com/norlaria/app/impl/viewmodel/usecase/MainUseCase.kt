/*
 * Exposes session checks and the premium unsubscribe call for the main screen. Role and login
 * state come from SessionRepository, and the unsubscribe result from MainRepository is turned into
 * a ResultViewState.
 */
package com.norlaria.app.impl.viewmodel.usecase

import com.norlaria.app.impl.data.repository.MainRepository
import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.session.impl.repository.SessionRepository

class MainUseCase(
    private val mainRepository: MainRepository,
    private val sessionRepository: SessionRepository
) {
    fun getRole() : String? {
        return sessionRepository.getRole()
    }

    /**
     * Login state only means a user object is stored in the session; nothing else is checked.
     */
    suspend fun isLogged(): Boolean {
        val user = sessionRepository.getUser()
        return user != null
    }

    suspend fun unsubscribePremium() : ResultViewState<Boolean> {
        // The success body is discarded and the result is always true, while an error passes the
        // repository's resultError through unchanged.
        return when(val response = mainRepository.unsubscribePremium()){
            is ResponseResult.Success -> ResultViewState.Success(true)
            is ResponseResult.Error -> ResultViewState.Error(response.resultError)
        }
    }

}
