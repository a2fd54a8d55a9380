/*
 * Sends a password-recovery email for a given address and reports the outcome through a one-shot
 * LiveData. Loading(true) is set at once, then the use case result is posted from a coroutine in
 * viewModelScope.
 */
package com.norlaria.auth.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.auth.impl.viewmodel.usecase.RecoveryPasswordUseCase
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.event.SingleLiveEvent
import kotlinx.coroutines.launch

class RecoveryPasswordViewModel constructor(private val recoveryPasswordUseCase: RecoveryPasswordUseCase):ViewModel() {

    private val _onSendEmailRecoveryViewState = SingleLiveEvent<ResultViewState<Unit>>()
    val onSendEmailRecoveryObserver: LiveData<ResultViewState<Unit>> =
        _onSendEmailRecoveryViewState

    /**
     * Must be called on the main thread, because it assigns value directly before launching the
     * request.
     */
    fun sendEmailToRecovery(email: String){
        _onSendEmailRecoveryViewState.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _onSendEmailRecoveryViewState.postValue(recoveryPasswordUseCase.sendEmailToRecoveryPassword(email))
        }
    }

}
