/*
 * Wraps the profile repository calls used to edit a profile. After a successful update, it saves
 * the returned user through the session repository, so the stored user matches the repository's
 * answer. A failed update leaves the stored user alone.
 */
package com.norlaria.profile.impl.viewmodel.usecase

import android.net.Uri

import com.norlaria.base.data.ResultViewState
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.profile.impl.data.repository.ProfileRepository
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity

class EditProfileUseCase(
    private val repository: ProfileRepository,
    private val sessionRepository: SessionRepository
) {

    suspend fun updateProfile(
        uriPicture: Uri?,
        userName: String,
        description: String
    ): ResultViewState<UserEntity> = repository.updateProfile(uriPicture, userName, description).apply {
        // apply returns the repository result itself. Saving the user is only a side effect, and
        // the caller still gets the same Success or Error.
        if (this is ResultViewState.Success<UserEntity>) {
            sessionRepository.saveUser(this.data)
        }
    }

    suspend fun updateProfile(
        name: String,
        lastName: String,
        username: String
    ): ResultViewState<UserEntity> = repository.updateProfile(name, lastName, username).apply {
        if (this is ResultViewState.Success<UserEntity>) {
            sessionRepository.saveUser(this.data)
        }
    }

    /**
     * Validation saves nothing. It only turns the repository's ResponseResult into a
     * ResultViewState.
     */
    suspend fun validateUsername(username: String): ResultViewState<Unit> = repository.validateUsername(username).let {
        when(it){
            is ResponseResult.Success -> ResultViewState.Success(Unit)
            is ResponseResult.Error -> ResultViewState.Error(it.resultError)
        }
    }

}
