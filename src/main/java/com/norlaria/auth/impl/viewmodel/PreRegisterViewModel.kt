/*
 * Drives the pre-registration screen with RegisterUseCase, mirroring the login flow. Format
 * validation runs synchronously and publishes its state immediately. Registration and device
 * registration publish Loading(true) first, then post the use case's result from a viewModelScope
 * coroutine. Registration outcomes and validation results both go through SingleLiveEvent streams.
 */
package com.norlaria.auth.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.auth.impl.data.response.DeviceResponse
import com.norlaria.auth.impl.viewmodel.stateUi.EmailPasswordValidatorState
import com.norlaria.auth.impl.viewmodel.usecase.RegisterUseCase
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.event.SingleLiveEvent
import kotlinx.coroutines.launch

internal class PreRegisterViewModel(private val registerUseCase: RegisterUseCase) : ViewModel() {

    private val _onPreRegisterViewState = SingleLiveEvent<ResultViewState<Unit>>()
    val onPreRegisterViewStateObserver: LiveData<ResultViewState<Unit>> = _onPreRegisterViewState

    /**
     * Unlike LoginViewModel, which keeps validation state in a MutableLiveData, this stream is a
     * SingleLiveEvent.
     */
    private val _onValidatorEmailPasswordViewState =
        SingleLiveEvent<EmailPasswordValidatorState>()
    val validatorEmailPasswordStateObserver: LiveData<EmailPasswordValidatorState> =
        _onValidatorEmailPasswordViewState

    private val _registerDevice: MutableLiveData<ResultViewState<DeviceResponse>> = MutableLiveData()
    val registerDevice: LiveData<ResultViewState<DeviceResponse>> = _registerDevice

    fun validateFormat(email: String, password: String) {
        // Assigning to value must happen on the main thread, and the validation state is delivered
        // straight away.
        _onValidatorEmailPasswordViewState.value = registerUseCase.validatorFormat(email, password)
    }


    fun preRegister(email: String, password: String) {
        // The loading state is set before launching, so the posted register result always follows
        // it.
        _onPreRegisterViewState.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _onPreRegisterViewState.postValue(registerUseCase.register(email, password))
        }
    }

    fun registerDevice(registrationId: String, deviceId: String, type: String) {
        // Mirrors LoginViewModel.registerDevice, passing the same named arguments to
        // registerUseCase instead.
        _registerDevice.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _registerDevice.postValue(
                registerUseCase.registerDevice(
                    registrationId = registrationId,
                    deviceId = deviceId,
                    type = type
                )
            )
            _registerDevice.value = ResultViewState.Loading(false)
        }
    }


}
