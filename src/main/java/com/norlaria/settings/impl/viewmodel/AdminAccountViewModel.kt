/*
 * Backs an account settings screen: each public method sets a Loading state at once, then runs a
 * use case in viewModelScope and posts its result to the LiveData the view observes. getUser loads
 * the local user and the country list together. The profile update and the password change each
 * report on their own stream.
 */
package com.norlaria.settings.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.auth.impl.viewmodel.usecase.GetCountriesUseCase
import com.norlaria.auth.impl.viewmodel.usecase.UpdateUserInfoUseCase
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.event.SingleLiveEvent
import com.norlaria.base.ui.model.CountryModel
import com.norlaria.profile.impl.viewmodel.usecase.GetUserUseCase
import com.norlaria.session.impl.repository.entities.UserEntity
import com.norlaria.settings.impl.viewmodel.model.PasswordValidatorState
import com.norlaria.settings.impl.viewmodel.usecase.ChangePasswordUseCase

import kotlinx.coroutines.launch

internal class AdminAccountViewModel(
    private val getCountriesUseCase: GetCountriesUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val userUpdateUserInfoUseCase: UpdateUserInfoUseCase,
    private val getUserUseCase: GetUserUseCase
) : ViewModel() {

    /**
     * Only getUser fills this stream, and only getUser sets its Loading state.
     */
    private val _getCountries = MutableLiveData<ResultViewState<List<CountryModel>>>()
    val onGetCountriesObserver: LiveData<ResultViewState<List<CountryModel>>>
        get() = _getCountries

    private val _updatePassword = SingleLiveEvent<ResultViewState<PasswordValidatorState>>()
    val onUpdatePasswordObserver: LiveData<ResultViewState<PasswordValidatorState>>
        get() = _updatePassword

    private val _updateCountryPhoneAndGender = SingleLiveEvent<ResultViewState<Unit>>()
    val onUpdateCountryPhoneAndGender: LiveData<ResultViewState<Unit>>
        get() = _updateCountryPhoneAndGender

    private val _getUser = SingleLiveEvent<UserEntity>()
    val onGetUserObserver: LiveData<UserEntity>
        get() = _getUser

    /**
     * Call this on the main thread, since it assigns value directly. Loading shows on the
     * countries stream only; the user stream gets no Loading state.
     */
    fun getUser() {
        _getCountries.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            // The user is read and posted first, so the countries request starts only after
            // getUserLocal returns: the two calls run in sequence.
            _getUser.postValue(getUserUseCase.getUserLocal())
            _getCountries.postValue(getCountriesUseCase.getCountries())
        }
    }

    fun updateCountryPhoneAndGender(
        country: String,
        phoneCode: String,
        phone: String,
        gender: String
    ) {
        // Because value is set synchronously, observers see Loading before the coroutine runs. The
        // later postValue replaces it with the use case result on the main thread.
        _updateCountryPhoneAndGender.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _updateCountryPhoneAndGender.postValue(
                userUpdateUserInfoUseCase.updateCountryPhoneAndGender(
                    country,
                    phoneCode,
                    phone,
                    gender
                )
            )
        }
    }

    fun updatePassword(
        password: String,
        newPassword: String,
        confirmPassword: String
    ) {
        // No input checks happen here: all three strings go unchanged to changePasswordUseCase,
        // and its result is posted as it is.
        _updatePassword.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _updatePassword.postValue(
                changePasswordUseCase.changePassword(
                    password,
                    newPassword,
                    confirmPassword
                )
            )
        }
    }

}
