/*
 * Records through the onboarding use case whether onboarding should stop being shown, posting the
 * use case's result to a private LiveData from viewModelScope.
 */
package com.norlaria.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.onboarding.viewmodel.usecase.OnboardUseCase

import kotlinx.coroutines.launch

class OnboardViewModel(
    private val onboardUseCase: OnboardUseCase
) : ViewModel() {

    private val _onNotShowOnboard = MutableLiveData<Unit>()
    fun setNoShowOnbard(notShow: Boolean) {
        viewModelScope.launch {
            _onNotShowOnboard.postValue(onboardUseCase.setOnboardLooked(notShow))
        }
    }
}
