/*
 * Loads a user's course sections from ProfileRepository and exposes them in two independent ways.
 * The LiveData path carries the full ResultViewState stream, including loading markers. The
 * StateFlow path holds only the last successfully loaded list and starts empty. Each call launches
 * its own coroutine in viewModelScope.
 */
package com.norlaria.profile.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norlaria.base.data.ResultViewState
import com.norlaria.profile.impl.data.repository.ProfileRepository
import com.norlaria.profile.impl.viewmodel.model.CourseSectionModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class MyCoursesViewModel(private val repository: ProfileRepository) : ViewModel() {

    private val _getCourses = MutableLiveData<ResultViewState<List<CourseSectionModel>>>()
    val getCourses: LiveData<ResultViewState<List<CourseSectionModel>>> = _getCourses

    private val _courses = MutableStateFlow<List<CourseSectionModel>>(emptyList())
    val courses: StateFlow<List<CourseSectionModel>> = _courses

    fun getCourses(idUser: Long) {
        _getCourses.value = ResultViewState.Loading(true)
        viewModelScope.launch {
            _getCourses.postValue(repository.getCoursesByIdUser(idUser))
            // This is set directly while the result above is posted, so observers receive
            // Loading(false) first and the repository result after it.
            _getCourses.value = ResultViewState.Loading(false)
        }
    }

    fun getCoursesCompose(idUser: Long) {
        viewModelScope.launch {
            // Failures are ignored; the list keeps its previous value
            val result = try {
                repository.getCoursesByIdUser(idUser)
            } catch (e: Exception) {
                null
            }
            // Only a Success replaces the list, so non-Success states leave the shown courses
            // unchanged.
            if (result != null && result is ResultViewState.Success) {
                _courses.value = result.data
            }
        }
    }
}
