/*
 * Exposes the loginFB and device-registration calls as observable states. Each public call first
 * sets a loading state on its own LiveData, then runs the matching LoginUseCase call in
 * viewModelScope and publishes the ResultViewState it returns.
 */
package com.norlaria.auth.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.auth.impl.data.response.AuthResponse
import com.norlaria.auth.impl.data.response.DeviceResponse
import com.norlaria.auth.impl.viewmodel.usecase.LoginUseCase
import com.norlaria.base.data.ResultViewState
import kotlinx.coroutines.launch

class AuthViewModel(
        private val loginUseCase: LoginUseCase
) : ViewModel() {

    /**
     * The mutable holder stays private and is exposed only through the read-only loginFb, so only
     * this class can publish login states.
     */
    private val _loginFb: MutableLiveData<ResultViewState<AuthResponse>> = MutableLiveData<ResultViewState<AuthResponse>>()
    val loginFb: LiveData<ResultViewState<AuthResponse>> = _loginFb

    private val _registerDevice: MutableLiveData<ResultViewState<DeviceResponse>> = MutableLiveData<ResultViewState<DeviceResponse>>()
    val registerDevice: LiveData<ResultViewState<DeviceResponse>> = _registerDevice

    fun loginFB(accessToken: String) {
        // Setting value happens at once and needs the main thread, so observers get Loading(true)
        // before the coroutine starts.
        _loginFb.value = ResultViewState.Loading(true)

        viewModelScope.launch {

            // The suspending use-case call runs in viewModelScope and is cancelled if the
            // ViewModel is cleared.
            _loginFb.postValue(loginUseCase.loginFB(accessToken))
            _loginFb.value = ResultViewState.Loading(false)

        }

    }

    fun registerDevice(registrationId: String, deviceId: String, type: String) {
        // Same pattern as loginFB: the loading state is set first, then the use-case result is
        // posted.
        _registerDevice.value = ResultViewState.Loading(true)

        viewModelScope.launch {

            _registerDevice.postValue(loginUseCase.registerDevice(registrationId, deviceId, type))
            _registerDevice.value = ResultViewState.Loading(false)

        }

    }

}
