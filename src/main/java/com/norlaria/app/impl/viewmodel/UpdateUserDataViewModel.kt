/*
 * Backs the update-user-data form. On creation it loads the session user into a state flow.
 * validateUserName checks the chosen username and, if it is free, saves name, last name and
 * username through the profile use case. The loading flag is raised by validateUserName and
 * cleared on a validation error or when the update finishes. The caller's callback runs only after
 * a successful update.
 */
package com.norlaria.app.impl.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norlaria.base.data.ResultViewState
import com.norlaria.profile.impl.viewmodel.usecase.EditProfileUseCase
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UpdateUserDataViewModel(
    private val useCase: EditProfileUseCase,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    /**
     * Stays null until the coroutine started from init has read the session user.
     */
    private val _user = MutableStateFlow<UserEntity?>(null)
    val user: StateFlow<UserEntity?> get() = _user

    private val _usernameExists = MutableStateFlow(false)
    val usernameExists: StateFlow<Boolean> get() = _usernameExists

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> get() = _loading

    init {
        loadUser()
    }

    private fun loadUser() {
        viewModelScope.launch {
            _user.value = sessionRepository.getUser()
        }
    }

    /**
     * Launches its own coroutine, so validateUserName's coroutine does not wait for the update;
     * the finally block clears loading whether the update succeeds, fails or throws.
     */
    private fun updateUser(
        name: String,
        lastName: String,
        username: String,
        completeUserData: () -> Unit
    ) {
        viewModelScope.launch {
            try {
                val response = useCase.updateProfile(name, lastName, username)
                if (response is ResultViewState.Success) {
                    completeUserData.invoke()
                }
            } catch (e: Exception) {
                // Errors are ignored; the loading flag is reset below
            } finally {
                _loading.value = false
            }
        }
    }

    fun validateUserName(
        name: String,
        lastName: String,
        username: String,
        completeUserData: () -> Unit
    ) {
        viewModelScope.launch {
            try {
                _loading.value = true
                val response = useCase.validateUsername(username)
                when (response) {
                    is ResultViewState.Success -> {
                        _usernameExists.value = false
                        updateUser(name, lastName, username) { completeUserData.invoke() }
                    }

                    is ResultViewState.Error -> {
                        // An error result from the username check is treated as the name being
                        // taken, so no update is attempted.
                        _usernameExists.value = true
                        _loading.value = false
                    }

                    is ResultViewState.Loading -> {

                    }
                }
            } catch (e: Exception) {
                // Errors are ignored; the loading flag is reset
                _loading.value = false
            }
        }
    }
}
