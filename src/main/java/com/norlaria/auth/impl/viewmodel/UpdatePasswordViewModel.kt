/*
 * Submits a password change using a recovery token and reports the result through a one-shot
 * LiveData. Loading(true) is emitted at once, before the use case result is posted from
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

class UpdatePasswordViewModel(private val updatePasswordUseCase: RecoveryPasswordUseCase) :
    ViewModel() {

    private val _onChangePasswordViewState = SingleLiveEvent<ResultViewState<Unit>>()
    val onChangePasswordObserver: LiveData<ResultViewState<Unit>> = _onChangePasswordViewState

    /**
     * Both the token and the new password are trimmed before sending, so " abc1 " is sent as
     * "abc1".
     */
    fun changePassword(tokenToChangePassword: String, newPassword: String) {
        _onChangePasswordViewState.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _onChangePasswordViewState.postValue(
                updatePasswordUseCase.changePassword(
                    tokenToChangePassword.trim(),
                    newPassword.trim()
                )
            )
        }
    }

}
