/*
 * Drives a profile edit screen. It reads the locally stored user, checks a username, and saves the
 * picture, username and description through the use cases, publishing each outcome on its own
 * LiveData.
 */
package com.norlaria.profile.impl.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.profile.impl.viewmodel.usecase.EditProfileUseCase
import com.norlaria.profile.impl.viewmodel.usecase.GetUserUseCase
import com.norlaria.session.impl.repository.entities.UserEntity
import kotlinx.coroutines.launch

class EditProfileViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val useCase: EditProfileUseCase
) : ViewModel() {

    private val _getUser = MutableLiveData<UserEntity>()
    val getUser: LiveData<UserEntity> = _getUser

    private val _updateProfile = MutableLiveData<ResultViewState<UserEntity>>()
    val updateProfile: LiveData<ResultViewState<UserEntity>> = _updateProfile

    private val _validateUsername = MutableLiveData<ResultViewState<Unit>>()
    val validateUsername: LiveData<ResultViewState<Unit>> = _validateUsername

    fun getUserProfile() {
        viewModelScope.launch {
            // Only the local copy is read. getUser receives whatever the use case returns, with no
            // loading or error state.
            _getUser.postValue(getUserUseCase.getUserLocal())
        }
    }

    fun validateUsername(username: String) {
        // Loading(true) is set synchronously so the screen can react before the coroutine starts.
        // Because the result is posted, Loading(false) reaches observers first.
        _validateUsername.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _validateUsername.postValue(useCase.validateUsername(username))
            _validateUsername.value = ResultViewState.Loading(false)
        }

    }

    /**
     * A null uriPicture is handed to the use case unchanged.
     */
    fun saveProfile(uriPicture: Uri?, userName: String, description: String) {
        _updateProfile.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _updateProfile.postValue(useCase.updateProfile(uriPicture, userName, description))
            _updateProfile.value = ResultViewState.Loading(false)
        }

    }

}
