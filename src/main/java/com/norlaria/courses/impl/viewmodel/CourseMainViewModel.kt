/*
 * Exposes the session user two ways: getUser() publishes it asynchronously on a LiveData, while
 * hasUser() returns it directly from the session repository.
 */
package com.norlaria.courses.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.session.impl.repository.SessionRepository
import com.norlaria.session.impl.repository.entities.UserEntity
import kotlinx.coroutines.launch

internal class CourseMainViewModel(
    private val sessionRepository: SessionRepository
) : ViewModel() {

    private val _getUser = MutableLiveData<UserEntity>()
    val getUser: LiveData<UserEntity> = _getUser

    fun getUser() {
        viewModelScope.launch {
            _getUser.postValue(sessionRepository.getUser())
        }
    }

    /**
     * Synchronous read on the caller's thread; it returns the user itself, not a Boolean.
     */
    fun hasUser(): UserEntity? = sessionRepository.getUser()

}
