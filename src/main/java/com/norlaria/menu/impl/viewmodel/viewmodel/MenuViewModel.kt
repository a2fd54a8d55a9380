/*
 * Holds the menu screen's state: whether a session user exists, the loaded profile, a loading flag
 * and whether logout has finished. Each public method launches a coroutine in viewModelScope, so
 * the work is cancelled when the ViewModel is cleared. The coroutine awaits a repository or use
 * case and writes the outcome into a LiveData or StateFlow that the UI observes. The methods are
 * independent and may be called in any order.
 */
package com.norlaria.menu.impl.viewmodel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.auth.impl.viewmodel.usecase.LogoutUseCase
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.event.SingleLiveEvent
import com.norlaria.profile.impl.viewmodel.model.UserProfileModel
import com.norlaria.profile.impl.viewmodel.usecase.GetUserUseCase
import com.norlaria.session.impl.repository.SessionRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for managing the menu state and user session lifecycle.
 *
 * This ViewModel handles user data fetching, session checks and logout.
 *
 * @property getUserUseCase UseCase to fetch user profile information.
 * @property logoutUseCase UseCase to handle user logout logic.
 * @property sessionRepository Repository to check the current session.
 */
class MenuViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    // --- LiveData / Events ---

    private val _isLogged = MutableLiveData<Boolean>()

    /** LiveData indicating whether the user is currently logged in. */
    val isLogged: LiveData<Boolean> get() = _isLogged

    private val _onGetUserInfo = MutableLiveData<ResultViewState<UserProfileModel>>()

    /** Observer for user profile information. */
    val onGetUserInfoObserver: LiveData<ResultViewState<UserProfileModel>> get() = _onGetUserInfo

    private val _onLogout = SingleLiveEvent<Unit>()

    /** Single-shot logout event. */
    val onLogoutObserver: LiveData<Unit> get() = _onLogout

    // --- State Flows ---

    private val _getUserInfo = MutableStateFlow<UserProfileModel?>(null)

    /** StateFlow containing the [UserProfileModel] of the loaded user. */
    val getUserInfo: StateFlow<UserProfileModel?> get() = _getUserInfo

    /**
     * Starts false and is only set to true, by logout(); nothing shown resets it.
     */
    private val _isLogout = MutableStateFlow(false)

    /** StateFlow indicating if the logout process has finished. */
    val isLogout: StateFlow<Boolean> = _isLogout

    /**
     * True from the start of getUserInfo() until its finally block runs.
     */
    private val _loading = MutableStateFlow(false)

    /** StateFlow indicating data loading or fetching status. */
    val loading: StateFlow<Boolean> = _loading

    /**
     * Updates [isLogged] status by checking the current session in [sessionRepository].
     */
    fun refreshIsLogged() {
        viewModelScope.launch {
            // postValue hands the value to the main thread, so the write is valid from any
            // dispatcher; a non-null session user maps to true.
            _isLogged.postValue(sessionRepository.getUser() != null)
        }
    }

    /**
     * Fetches user information from the use case.
     * Updates the [getUserInfo] state flow if data is retrieved successfully.
     */
    fun getUserInfo() {
        viewModelScope.launch {
            try {
                _loading.value = true
                val result = getUserUseCase.getUserInfoFetch()
                // Any other result leaves the previously loaded profile in place, so a failed
                // refresh keeps showing stale data rather than clearing it.
                if (result is ResultViewState.Success) {
                    _getUserInfo.value = result.data
                }
            } catch (e: Exception) {
                // Errors are ignored; loading is reset below
            } finally {
                // Runs after success, after a non-success result and after a thrown exception, so
                // the loading flag never stays stuck at true.
                _loading.value = false
            }
        }
    }

    /**
     * Executes the logout process and updates related states.
     */
    fun logout() {
        viewModelScope.launch {
            logoutUseCase.logout()
            // Set only after logout() returns; if it throws, the flag stays false.
            _isLogout.value = true
        }
    }
}
