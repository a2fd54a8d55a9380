/*
 * Backs a registration form with three asynchronous operations, each calling a use case inside
 * viewModelScope and posting its result to its own LiveData. The country list and the username
 * check use MutableLiveData, so the latest result is kept and delivered to new observers. The
 * onboarding outcome goes through a SingleLiveEvent. The country and username calls set
 * Loading(true) directly first, so they must be called from the main thread, while registration
 * emits no loading state.
 */
package com.norlaria.auth.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.auth.impl.viewmodel.stateUi.OnboardRegisterValidationState
import com.norlaria.auth.impl.viewmodel.usecase.GetCountriesUseCase
import com.norlaria.auth.impl.viewmodel.usecase.RegisterUseCase
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.event.SingleLiveEvent
import com.norlaria.base.ui.model.CountryModel
import java.util.Calendar
import kotlinx.coroutines.launch

class RegisterFormViewModel constructor(private val registerUseCase: RegisterUseCase, private val getCountriesUseCase: GetCountriesUseCase) :
    ViewModel() {
    
    private val _getCountries = MutableLiveData<ResultViewState<List<CountryModel>>>()
    val onGetCountriesObserver: LiveData<ResultViewState<List<CountryModel>>> = _getCountries

    private val _onboardRegister = SingleLiveEvent<OnboardRegisterValidationState>()
    val onBoardRegister: LiveData<OnboardRegisterValidationState> = _onboardRegister

    private val _validateUsername = MutableLiveData<ResultViewState<Unit>>()
    val validateUsername: LiveData<ResultViewState<Unit>> = _validateUsername

    fun validateUsername(username: String) {
        _validateUsername.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _validateUsername.postValue(registerUseCase.validateUsername(username))
            // viewModelScope runs on the main dispatcher, which allows this direct assignment once
            // the suspend call returns.
            _validateUsername.value = ResultViewState.Loading(false)
        }
    }

    fun getCountries() {
        _getCountries.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _getCountries.postValue(getCountriesUseCase.getCountries())
        }
    }

    /**
     * All fields are passed unchanged to registerUseCase.onboard, with hasBirthday pairing a flag
     * with the date, and the returned validation state is posted as it comes back.
     */
    fun registerComplete(
        name: String,
        lastName: String,
        username: String,
        hasBirthday: Pair<Boolean, Calendar>,
        country: String,
        gender: String,
        codeCellphone: String,
        cellphone: String,
        language: String
    ) {
        viewModelScope.launch {
            _onboardRegister.postValue(
                registerUseCase.onboard(
                    name,
                    lastName,
                    username,
                    hasBirthday,
                    country,
                    gender,
                    codeCellphone,
                    cellphone,
                    language
                )
            )
        }
    }

}
