/*
 * Forwards country setup to SplashUseCase and relays its onboarding decision either as LiveData
 * via showOnboard or as a StateFlow via showOnBoardCompose; every call runs in viewModelScope, so
 * work stops when the ViewModel is cleared.
 */
package com.norlaria.onboarding.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.ui.event.SingleLiveEvent
import com.norlaria.onboarding.viewmodel.state.SplashState
import com.norlaria.onboarding.viewmodel.usecase.SplashUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SplashViewModel(private val splashUseCase: SplashUseCase) : ViewModel() {

    private val _onWasShowOnboard = SingleLiveEvent<SplashState>()
    val onWasShowOnboardObserver: LiveData<SplashState> = _onWasShowOnboard



    /**
     * Starts at Idle so the UI has a value before the use case emits; since the states are
     * objects, a repeated state is not re-emitted.
     */
    private val _onWasShowOnBoard = MutableStateFlow<SplashState>(SplashState.Idle)
    val onWasShowOnBoard: StateFlow<SplashState> = _onWasShowOnBoard.asStateFlow()

    fun setMyCountryForDefault() {
        viewModelScope.launch {
            splashUseCase.setMyCountryForDefault()
        }
    }

    fun updateMyCountry() {
        viewModelScope.launch {
            splashUseCase.updateMyCountry()
        }
    }

    fun showOnboard() {
        viewModelScope.launch {
            // Collects until the ViewModel is cleared; calling again adds a second collector, so
            // each state is then posted twice.
            splashUseCase.wasShowOnboardFlow().collect {
                _onWasShowOnboard.postValue(it)
            }
        }
    }

    fun showOnBoardCompose() {
        viewModelScope.launch {
            splashUseCase.wasShowOnboardFlow().collect {
                _onWasShowOnBoard.value = it
            }
        }
    }

}
