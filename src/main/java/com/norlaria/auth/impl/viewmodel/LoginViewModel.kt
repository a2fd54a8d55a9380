/*
 * Exposes login screen state as LiveData streams fed by LoginUseCase. Synchronous work, such as
 * checking the email and password format, sets values directly on the calling thread. Suspending
 * use-case calls run in viewModelScope and deliver their results through postValue. Login and
 * device registration first publish Loading(true), so observers can show progress before the
 * coroutine's result arrives. Each operation writes only to its own stream, so none of them
 * depends on another having been called first.
 */
package com.norlaria.auth.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.auth.impl.data.response.DeviceResponse
import com.norlaria.auth.impl.viewmodel.stateUi.EmailPasswordValidatorState
import com.norlaria.auth.impl.viewmodel.usecase.LoginUseCase
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.event.SingleLiveEvent
import com.norlaria.session.impl.repository.entities.UserEntity
import kotlinx.coroutines.launch

class LoginViewModel(private val loginUseCase: LoginUseCase) : ViewModel() {

    private val _onGetEmailViewState = MutableLiveData<String>()
    val onGetEmailObserver: LiveData<String> = _onGetEmailViewState


    /**
     * Login results go through a SingleLiveEvent rather than a plain MutableLiveData, unlike the
     * email and validator streams.
     */
    private val _onLoginViewState = SingleLiveEvent<ResultViewState<Unit>>()
    val onLoginViewStateObserver: LiveData<ResultViewState<Unit>> = _onLoginViewState

    private val _onValidatorLoginViewState = MutableLiveData<EmailPasswordValidatorState>()
    val validatorEmailPasswordStateObserver: LiveData<EmailPasswordValidatorState> = _onValidatorLoginViewState


    private val _registerDevice: MutableLiveData<ResultViewState<DeviceResponse>> = MutableLiveData()
    val registerDevice: LiveData<ResultViewState<DeviceResponse>> = _registerDevice

    private val _updateUser: MutableLiveData<ResultViewState<UserEntity>> = MutableLiveData()
    val updateUser: LiveData<ResultViewState<UserEntity>> = _updateUser


    /**
     * Observers receive nothing on this stream until the coroutine finishes and posts what
     * loginUseCase.getEmail() returns.
     */
    fun getEmailIfExists() {
        viewModelScope.launch {
            _onGetEmailViewState.postValue(loginUseCase.getEmail())
        }
    }

    fun validateLogin(email: String, password: String) {
        // Assigning to value requires the main thread, and observers see the validation state at
        // once.
        _onValidatorLoginViewState.value = loginUseCase.validatorFormat(email,password)
    }

    fun login(email: String, password: String) {
        // Loading(true) is set synchronously before the coroutine starts, so it reaches observers
        // ahead of the posted login result.
        _onLoginViewState.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _onLoginViewState.postValue(loginUseCase.login(email, password))
        }
    }

    fun updateUser(){
        viewModelScope.launch {
            // No Loading state is published here, so observers of updateUser receive only the
            // final result.
            _updateUser.postValue(loginUseCase.updateUser())
        }
    }

    fun registerDevice(registrationId: String, deviceId: String, type: String) {
        _registerDevice.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _registerDevice.postValue(
                loginUseCase.registerDevice(
                    registrationId = registrationId,
                    deviceId = deviceId,
                    type = type
                )
            )
            _registerDevice.value = ResultViewState.Loading(false)
        }
    }
}
